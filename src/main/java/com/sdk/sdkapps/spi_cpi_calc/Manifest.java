/*
 * Holds the name string of the app's C2D_MESSAGE permission as a constant.
 */
package com.sdk.sdkapps.spi_cpi_calc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sdk.sdkapps.spi_cpi_calc.permission.C2D_MESSAGE";
    }
}
