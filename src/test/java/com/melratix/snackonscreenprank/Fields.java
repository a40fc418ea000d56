/*
 * Gives tests reflective read access to renderer state: get walks the class chain for a named
 * field, and awaitChange polls a float field for an update made on another thread.
 */
package com.melratix.snackonscreenprank;

import java.lang.reflect.Field;

/**
 * Reads a private field, searching the class and its superclasses, for what the GL code keeps to
 * itself.
 */
final class Fields {
    static Object get(Object owner, String name) throws ReflectiveOperationException {
        // The loop ends after Object, whose superclass is null, so a name found nowhere reaches
        // the throw below.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Waits up to five seconds for a GL thread's queued event to change a float field. */
    static float awaitChange(Object owner, String name, float from) throws Exception {
        // The cast throws ClassCastException if the field holds something other than a float.
        float value = (float) get(owner, name);
        // The limit is 500 tries of 10 ms each. The last value is returned even if it still equals
        // from, which leaves the check to the caller, and the comparison is exact float equality.
        for (int i = 0; i < 500 && value == from; i++) {
            Thread.sleep(10);
            value = (float) get(owner, name);
        }
        return value;
    }
}
