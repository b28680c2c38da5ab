// Stand-in for uCrop's aspect ratio option: a title and the x:y ratio.
package com.yalantis.ucrop.model

import java.io.Serializable

class AspectRatio(val title: String?, val x: Float, val y: Float) : Serializable
