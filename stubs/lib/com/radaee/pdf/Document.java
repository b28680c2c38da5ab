// Stand-in for the PDF library's document: opens the file with PDFBox and answers page count and sizes from it.
package com.radaee.pdf;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;

public class Document {
    private PDDocument doc;

    public void p(String path, String password) {
        try {
            doc = PDDocument.load(new File(path), password == null ? "" : password);
        } catch (IOException e) {
            doc = null;
        }
    }

    public boolean m() {
        return doc != null;
    }

    public int i() {
        return doc == null ? 0 : doc.getNumberOfPages();
    }

    public float k(int index) {
        return doc.getPage(index).getCropBox().getWidth();
    }

    public float j(int index) {
        return doc.getPage(index).getCropBox().getHeight();
    }

    public Page GetPage(int index) {
        return new Page(doc, doc.getPage(index));
    }

    public void d() {
        if (doc == null) return;
        try {
            doc.close();
        } catch (IOException ignored) {
        }
        doc = null;
    }
}
