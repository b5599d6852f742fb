// Stand-in for Realm (io.realm): RealmObjectSchema, a class's fields, their nullability and its primary key.
package io.realm;

import java.util.*;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) { this.className = className; }

    public String getClassName() { return className; }

    private void need(String field) {
        if (!nullable.containsKey(field)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + field);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (nullable.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        List<FieldAttribute> a = Arrays.asList(attributes);
        nullable.put(fieldName, !fieldType.isPrimitive() && !a.contains(FieldAttribute.REQUIRED) && !a.contains(FieldAttribute.PRIMARY_KEY));
        if (a.contains(FieldAttribute.PRIMARY_KEY)) primaryKey = fieldName;
        return this;
    }

    /**
     * Unlike addField, this and the next accept a name already in use; Realm throws
     * IllegalArgumentException.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) { nullable.put(fieldName, true); return this; }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) { nullable.put(fieldName, false); return this; }

    public RealmObjectSchema removeField(String fieldName) {
        need(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    /**
     * A new name that already exists isn't rejected here; Realm throws for it.
     */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        need(currentFieldName);
        nullable.put(newFieldName, nullable.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        return this;
    }

    public boolean hasField(String fieldName) { return nullable.containsKey(fieldName); }

    public Set<String> getFieldNames() { return new LinkedHashSet<>(nullable.keySet()); }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        need(fieldName);
        if (primaryKey != null) throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() { return primaryKey != null; }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        need(fieldName);
        nullable.put(fieldName, isNullable);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) { return setNullable(fieldName, !isRequired); }

    public boolean isNullable(String fieldName) { need(fieldName); return nullable.get(fieldName); }

    public boolean isRequired(String fieldName) { return !isNullable(fieldName); }

    /**
     * Runs nothing here; Realm applies the function to every object of the class.
     */
    public RealmObjectSchema transform(Function function) { return this; }
}
