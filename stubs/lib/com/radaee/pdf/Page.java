// Stand-in for the PDF library's page: renders a blank white page; link annotations come from the file via PDFBox.
package com.radaee.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

public class Page {
    private final PDDocument doc;
    private final PDPage page;
    private List<PDAnnotation> annots = Collections.emptyList();

    Page(PDDocument doc, PDPage page) {
        this.doc = doc;
        this.page = page;
    }

    public void l() {
    }

    public void w() {
        try {
            annots = page.getAnnotations();
        } catch (IOException e) {
            annots = Collections.emptyList();
        }
    }

    public int p() {
        return annots.size();
    }

    public Annotation GetAnnot(int index) {
        return new Annotation(annots.get(index));
    }

    public void D(Bitmap bitmap) {
        bitmap.eraseColor(Color.WHITE);
    }

    /** A plain page has no content to draw over the white of D. */
    public void H(Bitmap bitmap, Matrix matrix) {
    }

    public class Annotation {
        private final PDAnnotation annot;

        Annotation(PDAnnotation annot) {
            this.annot = annot;
        }

        /** Type: 2 for a link, 0 for any other kind. */
        public int M() {
            return annot instanceof PDAnnotationLink ? 2 : 0;
        }

        public String N() {
            PDAction action = annot instanceof PDAnnotationLink ? ((PDAnnotationLink) annot).getAction() : null;
            return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
        }

        /** Destination page index, -1 for none. */
        public int i() {
            if (!(annot instanceof PDAnnotationLink)) return -1;
            PDAnnotationLink link = (PDAnnotationLink) annot;
            try {
                PDDestination dest = link.getDestination();
                if (dest == null && link.getAction() instanceof PDActionGoTo) {
                    dest = ((PDActionGoTo) link.getAction()).getDestination();
                }
                if (dest instanceof PDNamedDestination) {
                    dest = doc.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
                }
                return dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
            } catch (IOException e) {
                return -1;
            }
        }

        /** Rect as left, top, right, bottom in page space (y up), from the crop box's corner. */
        public float[] C() {
            PDRectangle r = annot.getRectangle();
            PDRectangle box = page.getCropBox();
            float x = box.getLowerLeftX();
            float y = box.getLowerLeftY();
            return new float[] {r.getLowerLeftX() - x, r.getUpperRightY() - y, r.getUpperRightX() - x, r.getLowerLeftY() - y};
        }
    }
}
