package com.core.nautical.firebase;

/**
 * This exception is thrown when method does not find the required item.
 */
public class ItemNotFoundException extends RuntimeException {

    /**
     * The message embeds the id as given; a null id shows as "null".
     */
    public ItemNotFoundException(String itemId) {
        super(String.format("Item with id = %s not found", itemId));
    }

    /**
     * Only the simple class name is used, so a class Foo gives "Foo not found".
     */
    public ItemNotFoundException(Class<?> tClass) {
        super(String.format("%s not found", tClass.getSimpleName()));
    }
}
