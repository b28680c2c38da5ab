package com.lantato.data.entity.annotation

import android.graphics.Paint
import androidx.annotation.StringRes
import com.lantato.data.R

/**
 * 橡皮擦类型声明
 * @property syncCode 同步代码
 * @property strokeCap 笔刷笔触
 * @property strokeJoin 笔刷节点
 * @property stringResId 描述文字
 */
enum class EraserShapeType(
  val syncCode: Int,
  val strokeCap: Paint.Cap,
  val strokeJoin: Paint.Join,
  @StringRes val stringResId: Int
) {
  /**
   * The syncCode values are what the configs store, so changing them remaps saved eraser shapes.
   */
  ROUND(0, Paint.Cap.ROUND, Paint.Join.ROUND, R.string.round),
  SQUARE(1, Paint.Cap.SQUARE, Paint.Join.ROUND, R.string.square);

  companion object {
    val DEFAULT = ROUND
    /**
     * An unknown code falls back to ROUND instead of failing.
     */
    fun fromSyncCode(code: Int) = values().find { it.syncCode == code } ?: DEFAULT
  }
}
