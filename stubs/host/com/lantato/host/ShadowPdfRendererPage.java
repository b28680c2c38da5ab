// Host stand-in (Robolectric shadow, test sources) for a page of the platform PDF renderer
// (android.graphics.pdf.PdfRenderer.Page): its size comes from ShadowPdfRenderer; rendering leaves the bitmap plain white.
package com.lantato.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private int index;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        ShadowPdfRenderer shadow = Shadow.extract(renderer);
        this.index = index;
        this.width = shadow.widths[index];
        this.height = shadow.heights[index];
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /**
     * Unlike the platform page, which draws the PDF content through the transform, this only
     * paints the clip, or the whole bitmap, white.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        if (destClip == null) {
            destination.eraseColor(Color.WHITE);
        } else {
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            new Canvas(destination).drawRect(destClip, white);
        }
    }

    @Implementation
    protected void close() {
    }
}
