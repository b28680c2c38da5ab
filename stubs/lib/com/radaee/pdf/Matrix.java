// Stand-in for the PDF library's render matrix; the blank renderer of Page does not read it.
package com.radaee.pdf;

public class Matrix {
    public Matrix(float scaleX, float scaleY, float x, float y) {
    }

    public void a() {
    }
}
