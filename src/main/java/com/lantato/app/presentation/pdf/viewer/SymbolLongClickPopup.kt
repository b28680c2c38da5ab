/*
 * Long-press menu for a symbol annotation that only reports the chosen action through
 * actionListener and does not act on it. The owner sets the listener, calls bindSymbol to show
 * only the options that fit the symbol, then shows the window. Deleting first asks for
 * confirmation in a dialog.
 */
package com.lantato.app.presentation.pdf.viewer

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.lantato.app.R
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.entity.annotation.SymbolAnnotation

class SymbolLongClickPopup(context: Context) : PopupWindow(context) {

    /**
     * Defaults to a no-op, so clicks before the owner sets it do nothing. The handlers read this
     * property at click time, so replacing it later still takes effect.
     */
    var actionListener = { _: Actions -> }
    private val contentView = LayoutInflater.from(context)
        .inflate(R.layout.view_long_click_symbols_popup, null)

    init {
        setContentView(contentView)

        setBackgroundDrawable(context.loadDrawable(R.drawable.background_popup_fragment))
        elevation = context.getDimenPixelSize(R.dimen.popup_elevation).toFloat()

        // Focusable, so the popup receives key events such as back.
        isFocusable = true

        animationStyle = R.style.PopupOpenDownAnimation

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        contentView.run {
            val tvEditSymbol: TextView = findViewById(R.id.tvEditSymbol)
            tvEditSymbol.setOnClickListener {
                actionListener(Actions.EDIT)
            }

            val tvResetSymbol: TextView = findViewById(R.id.tvResetSymbol)
            tvResetSymbol.setOnClickListener {
                actionListener(Actions.RESET)
            }

            val tvDeleteSymbol: TextView = findViewById(R.id.tvDeleteSymbol)
            tvDeleteSymbol.setOnClickListener {
                // OK reports DELETE and Cancel reports CLOSE_POPUP. Dismissing the dialog without
                // pressing a button reports nothing.
                AlertDialog
                    .Builder(context, R.style.AlertDialogCustom)
                    .setMessage(R.string.sure_delete_symbol)
                    .setPositiveButton(R.string.ok) { _, _ -> actionListener(Actions.DELETE) }
                    .setNegativeButton(R.string.cancel) { _, _ -> actionListener(Actions.CLOSE_POPUP) }
                    .show()
            }
        }
    }

    fun bindSymbol(symbol: SymbolAnnotation) {
        val tvResetSymbol: TextView = contentView.findViewById(R.id.tvResetSymbol)
        // Reset shows only when the symbol has both an SVG path and sublines, and delete shows
        // only when it has no SVG path. A symbol with a path but no sublines therefore offers only
        // edit.
        tvResetSymbol.visibility =
            if (symbol.hasSvgPath() && symbol.hasSublines()) View.VISIBLE else View.GONE
        val tvDeleteSymbol: TextView = contentView.findViewById(R.id.tvDeleteSymbol)
        tvDeleteSymbol.visibility = if (symbol.hasSvgPath()) View.GONE else View.VISIBLE
    }

    enum class Actions {
        EDIT,
        RESET,
        DELETE,
        CLOSE_POPUP
    }
}
