package com.lantato.core.docview.container.strategies

import com.lantato.core.docview.DocView
import com.lantato.core.docview.container.DocViewKeeper
import com.lantato.core.ext.android.view.getTagValue
import com.lantato.core.ext.android.view.setTagValue

// the keeper is stored in the view's tags under a fixed key
var DocView.keeper: DocViewKeeper
    get() = (getTagValue(-1887671385) as DocViewKeeper?) ?: error("DocView's tag isn't set up properly")
    set(value) = setTagValue(-1887671385, value)
