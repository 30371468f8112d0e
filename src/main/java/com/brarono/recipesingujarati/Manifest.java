/*
 * Holds the package's C2D_MESSAGE permission name as a constant that code can refer to by field.
 */
package com.brarono.recipesingujarati;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brarono.recipesingujarati.permission.C2D_MESSAGE";
    }
}
