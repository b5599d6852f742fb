/*
 * Holds one time entry: its from and to bounds as unparsed strings, a datatype label, and a
 * Location. The fields are protected, and its adapter reaches them only through the getters and
 * setters, so a check added to a setter also runs during parsing.
 */
package com.core.nautical.weather.model.rest;

public class Time {
    
        protected String datatype;
    
        protected String from;
    
        protected Location location;

        protected String to;

        public String getDatatype() {
            return datatype;
        }

        public String getFrom() {
            return from;
        }

        public Location getLocation() {
            return location;
        }

        public String getTo() {
            return to;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public void setFrom(String from){
            this.from=from;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setTo(String to) {
            this.to = to;
        }

    
}
