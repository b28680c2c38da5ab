// Stand-in for the app's convert server: minimal PDF and WAV files, and the PDF conversion of uploads.
package com.lantato.standin

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.DeflaterOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

internal object Files {
    private val String.b get() = toByteArray(Charsets.ISO_8859_1)

    private fun stream(dict: String, data: ByteArray) = "<< $dict /Length ${data.size} >>\nstream\n".b + data + "\nendstream".b

    private fun write(objects: List<ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        val offsets = objects.mapIndexed { i, o ->
            if (i == 0) out.write("%PDF-1.4\n".b)
            out.size().also { out.write("${i + 1} 0 obj\n".b + o + "\nendobj\n".b) }
        }
        val xref = out.size()
        out.write(buildString {
            append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { append("%010d 00000 n \n".format(it)) }
            append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        }.b)
        return out.toByteArray()
    }

    /** One A4 page per list of lines, in Helvetica. */
    fun textPdf(pages: List<List<String>>): ByteArray {
        val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>".b, ByteArray(0), "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>".b)
        val kids = pages.map { lines ->
            val text = lines.mapIndexed { i, l ->
                "BT /F1 12 Tf 50 ${790 - 16 * i} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
            }
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size + 2} 0 R >>".b
            objects += stream("", text.joinToString("\n").b)
            "${objects.size - 1} 0 R"
        }
        objects[1] = "<< /Type /Pages /Kids [${kids.joinToString(" ")}] /Count ${kids.size} >>".b
        return write(objects)
    }

    /** One page the size of the image, showing it. */
    fun imagePdf(img: BufferedImage): ByteArray {
        val w = img.width
        val h = img.height
        val rgb = ByteArrayOutputStream().also { o ->
            DeflaterOutputStream(o).use { d -> for (y in 0 until h) for (x in 0 until w) img.getRGB(x, y).let { d.write(it shr 16); d.write(it shr 8); d.write(it) } }
        }.toByteArray()
        return write(listOf(
            "<< /Type /Catalog /Pages 2 0 R >>".b,
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>".b,
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im1 4 0 R >> >> /Contents 5 0 R >>".b,
            stream("/Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", rgb),
            stream("", "q $w 0 0 $h 0 0 cm /Im1 Do Q".b),
        ))
    }

    /** A 440 Hz tone, 8 kHz 8-bit mono, with its [name] as its title (a LIST INFO chunk after the samples). */
    fun wav(seconds: Int, name: String): ByteArray {
        val n = 8000 * seconds
        val title = "$name\u0000".b.let { if (it.size % 2 == 0) it else it + 0 }
        val info = 12 + title.size
        val b = ByteBuffer.allocate(44 + n + 8 + info).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".b).putInt(36 + n + 8 + info).put("WAVEfmt ".b).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000)
            .putShort(1).putShort(8).put("data".b).putInt(n)
        repeat(n) { b.put((128 + 100 * sin(2 * PI * 440 * it / 8000)).toInt().toByte()) }
        b.put("LIST".b).putInt(info).put("INFOINAM".b).putInt(title.size).put(title)
        return b.array()
    }

    /** A PDF passes through; an image or a text file is wrapped into one. */
    fun convert(ext: String?, bytes: ByteArray): ByteArray = when {
        bytes.copyOf(4).contentEquals("%PDF".b) -> bytes
        ext.equals("txt", true) -> textPdf(String(bytes).lines().chunked(48))
        else -> imagePdf(ImageIO.read(bytes.inputStream()) ?: throw ApiError(2211, "Cannot convert .$ext files", 415))
    }

    /** Height / width of each page of a PDF, or null for other files. */
    fun ratios(bytes: ByteArray): FloatArray? {
        val text = String(bytes, Charsets.ISO_8859_1).takeIf { it.startsWith("%PDF") } ?: return null
        val n = "[-\\d.]+"
        val boxes = Regex("/MediaBox\\s*\\[\\s*($n)\\s+($n)\\s+($n)\\s+($n)").findAll(text)
            .map { m -> m.groupValues.drop(1).map(String::toFloat).let { (it[3] - it[1]) / (it[2] - it[0]) } }.toList()
        val pages = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        return if (boxes.isEmpty()) null else FloatArray(pages) { boxes.getOrElse(it) { boxes.last() } }
    }
}
