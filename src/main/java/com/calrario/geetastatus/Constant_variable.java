/*
 * Holds a table of drawable resource ids with 59 entries, every one of them the same shiva
 * drawable, so any index from 0 to 58 yields that image.
 */
package com.calrario.geetastatus;

public class Constant_variable {

    /**
     * Each instance builds its own array, and only indices 0 to 58 exist; index 59 or beyond
     * throws ArrayIndexOutOfBoundsException.
     */
    int[] imageId = new int[]{

            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
            R.drawable.shiva, R.drawable.shiva, R.drawable.shiva,
    };


}
