/*
 * Keeps a position, a text and a string map in static fields, so any code in the process stores
 * them through the setters and reads them back through the getters; instances hold no state of
 * their own.
 */
package com.calrario.geetastatus;

import android.app.Application;

import java.util.HashMap;

public class Globalvariable extends Application {

    public static int pos;
    public static String txt;
    /**
     * Stays null until setmap stores a map, and getMapp hands back that same reference.
     */
    static HashMap<String,String> mapp;

    public static int getPos() {
        return pos;
    }

    public static void setpos(int pos) {
        Globalvariable.pos = pos;
    }

    public Globalvariable() {
    }

    public  static String getTxt() {
        return txt;
    }

    public static void settxt(String txt) {
        Globalvariable.txt = txt;

    }

    public static HashMap<String, String> getMapp() {
        return mapp;
    }

    public static void setmap(HashMap<String, String> mapp) {
        Globalvariable.mapp = mapp;
    }
}
