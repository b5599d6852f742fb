/*
 * Orders session observers by ascending priority, breaking ties by hash code, and places null
 * before any observer.
 */
package app.auth;

import java.util.Comparator;

public class ObserverPriorityComparator implements Comparator<SessionObserver> {

    @Override
    public int compare(SessionObserver lhs, SessionObserver rhs) {
        //noinspection ObjectEquality
        if (lhs == rhs) {
            return 0;
        }

        if (rhs == null) {
            return 1;
        }

        if (lhs == null) {
            return -1;
        }

        if (lhs.getPriority() > rhs.getPriority()) {
            return 1;
        }
        if (lhs.getPriority() < rhs.getPriority()) {
            return -1;
        }
        // Tie-break on hashCode. Two distinct observers with equal priority and equal hash compare
        // as 0, so a TreeSet keeps only one of them.
        if (lhs.hashCode() > rhs.hashCode()) {
            return 1;
        }
        if (lhs.hashCode() < rhs.hashCode()) {
            return -1;
        } else {
            return 0;
        }
    }
}
