// Stand-in for the PDF library's global settings: the licence fields are kept, and init loads nothing.
package com.radaee.pdf;

import android.content.Context;

public class Global {
    public static String a;
    public static String b;
    public static String c;
    public static int s;

    public static void a(Context context) {
    }
}
