package com.lantato.core.docview.container.strategies

import com.lantato.core.docview.DocView
import com.lantato.core.docview.container.DocViewKeeper
import com.lantato.core.ext.android.view.getViewTag
import com.lantato.core.ext.android.view.setViewTag

// the keeper is stored in the view's tags under a fixed key
var DocView.keeper: DocViewKeeper
    get() = getViewTag<DocViewKeeper>(-1887671385) ?: error("DocView's tag isn't set up properly")
    set(value) = setViewTag(-1887671385, value)
