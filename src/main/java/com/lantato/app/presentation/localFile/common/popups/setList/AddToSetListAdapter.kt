/*
 * Shows set lists as name-and-checkbox rows and reports each check change, with the set list and
 * its row position, through the replaceable onCheckChanged callback. setItems replaces all rows at
 * once. The adapter itself never writes isSelected, so a rebound row shows whatever the supplied
 * data holds.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.SetList
import kotlinx.android.synthetic.main.item_list_check_box.view.*
import javax.inject.Inject

class AddToSetListAdapter @Inject constructor() : RecyclerView.Adapter<AddToSetListViewHolder>() {

    val items = mutableListOf<SetList>()
    /**
     * Defaults to a no-op, so clicks made before a listener is assigned are ignored.
     */
    var onCheckChanged: (SetList, Boolean, position: Int) -> Unit = NoOpCheckListener

    fun setItems(setLists: List<SetList>) {
        items.clear()
        items.addAll(setLists)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: AddToSetListViewHolder, position: Int) {
        val item = items[position]
        viewHolder.itemView.apply {
            tvSetListName.text = item.name
            setListCheckBox.isChecked = item.isSelected

            tvSetListName.setOnClickListener {
                toggleItemChecked(item, position)
            }

            // The click has already flipped the box, so this reports the new state.
            setListCheckBox.setOnClickListener {
                onCheckChanged.invoke(item, setListCheckBox.isChecked, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToSetListViewHolder {
        return AddToSetListViewHolder(parent.inflateView(R.layout.item_list_check_box, false))
    }

    /**
     * Tapping the name flips the box by hand and reports it the same way a checkbox click does.
     */
    private fun View.toggleItemChecked(setList: SetList, position: Int) {
        setListCheckBox.isChecked = !setListCheckBox.isChecked
        onCheckChanged.invoke(setList, setListCheckBox.isChecked, position)
    }

    private object NoOpCheckListener : (SetList, Boolean, Int) -> Unit {
        override fun invoke(setList: SetList, isChecked: Boolean, position: Int) = Unit
    }
}
