/*
 * AdvancedFilter stores a saved filter's category selections as an ObjectBox entity, and each
 * collection is stored as one String column through its converter. The class implements the Item
 * and Searchable contracts. invalidate() turns the name and all selections into searchField and
 * then derives sortKey from that text, and searchableText, getPageName and the default order all
 * read those results. After changing any selection, call invalidate() or the search text and
 * ordering stay stale.
 */
package com.lantato.data.db.advancedfilter

import com.lantato.data.db.converter.StringSetPropertyConverter
import com.lantato.data.db.converter.ChamberGroupListPropertyConverter
import com.lantato.data.db.converter.StringNestedListPropertyConverter
import com.lantato.data.db.converter.IntSortedListPropertyConverter
import android.content.Context
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.Item
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.SyncType
import com.lantato.data.db.stringHash
import com.lantato.data.utils.buildInfoString
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

/**
 * itemIdLong gets its default from the itemId passed to the constructor, so assigning itemId later
 * leaves itemIdLong at the old hash.
 */
@Entity
class AdvancedFilter(
    @Convert(converter = StringSetPropertyConverter::class, dbType = String::class) var instrumentation: Set<String> = emptySet(),
    @Convert(converter = ChamberGroupListPropertyConverter::class, dbType = String::class)
    var instrumentationChamberGroup: MutableList<ChamberGroup> = mutableListOf(),
    @Convert(converter = StringNestedListPropertyConverter::class, dbType = String::class) var workType: MutableList<List<String>> = mutableListOf(),
    @Convert(converter = StringSetPropertyConverter::class, dbType = String::class) var workStyle: Set<String> = emptySet(),
    @Convert(converter = StringSetPropertyConverter::class, dbType = String::class) var timePeriod: Set<String> = emptySet(),
    @Convert(converter = StringSetPropertyConverter::class, dbType = String::class) var nationality: Set<String> = emptySet(),
    @Convert(converter = IntSortedListPropertyConverter::class, dbType = String::class) var firstPublication: List<Int> = emptyList(),
    
    @Convert(converter = StringNestedListPropertyConverter::class, dbType = String::class) var anyCategory: MutableList<List<String>> = mutableListOf(),
    
    var orderKey: String = "",
    var name: String = "",
    var groupByComposer: Boolean = true,
    @Index override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",
    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,
    
    @Transient val isSavedToDb: Boolean = true,
    
    @Id override var id: Long = 0L,
    var itemIdLong: Long = itemId.stringHash(),
    ) : Item, Searchable {
    
    /**
     * The withheld flag reports isSyncForbidden, not isSynchronized.
     */
    override val isSyncWithheld: Boolean
        get() = isSyncForbidden
    
    // The stable id is the itemId hash, not the database id.
    override val stableId: Long
        get() = itemIdLong
    
    // For position 0 the label is built from "#1", then orderKey, then the current search text.
    override fun getPageName(position: Int): String = buildInfoString {
        appendString("#" + (position + 1))
        appendString(orderKey)
        appendString(searchableText)
    }
    
    // Each group is joined with spaces and prefixed by a space even when empty, nested lists are
    // flattened, and only the name has diacritics stripped. For example, name "Trio" with
    // instrumentation {violin, cello} and nothing else gives "Trio" + " " + " violin cello" + six
    // single spaces.
    override fun invalidate() {
        val snp = name.stripDiacritics() +
                anyCategory.flatten().joinToString(separator = " ", prefix = " ") +
                instrumentation.joinToString(separator = " ", prefix = " ") +
                instrumentationChamberGroup.joinToString(separator = " ", prefix = " ") { cg ->
                    cg.toDisplayString()
                } +
                workType.flatten().joinToString(separator = " ", prefix = " ") +
                workStyle.joinToString(separator = " ", prefix = " ") +
                timePeriod.joinToString(separator = " ", prefix = " ") +
                nationality.joinToString(separator = " ", prefix = " ") +
                firstPublication.joinToString(separator = " ", prefix = " ")
        searchField = snp
        // This must run after searchField is assigned, because searchableText reads searchField;
        // in the other order sortKey would come from the previous text.
        sortKey = searchableText.toSortKey()
    }
    
    // This has no backing field, so setSearchableText and invalidate both write the same
    // searchField.
    override val searchableText: String
        get() = searchField
    
    // This writes searchField directly and does not recompute sortKey.
    fun setSearchableText(searchableText: String) {
        this.searchField = searchableText
    }
    
    override fun getDisplayName(context: Context): String = name
    
    override fun getDescription(context: Context): String = context.getString(R.string.advanced_filter)
    
    // This is not persisted and is set to the advanced-filter sync code on every instance.
    @Transient override var type: Int = SyncType.ADVANCED_FILTER.syncCode
    
    // ObjectBox uses the empty string when the stored value is null.
    @DefaultValue("") override var searchField: String = ""
    
    // dataJson reads unprocessed, which starts as "{}".
    override val dataJson: String
        get() = unprocessed
    
    override var unprocessed: String = "{}"
    
    @DefaultValue("") override var sortKey: String = ""
    
    // These alias sortKey, and any value set here is replaced by the next invalidate().
    fun getDefaultOrder() = sortKey
    
    fun setDefaultOrder(defaultOrder: String) {
        this.sortKey = defaultOrder
    }
    
    // Nested lists and chamber groups are flattened into their values, so group boundaries are not
    // visible in this output.
    override fun toString(): String {
        
        return "AdvancedFilter(name=${name}; groupByComposer=${groupByComposer};" +
                "orderKey=${orderKey}; " +
                "instrumentation=${instrumentation.toList().joinToString(",", "[", "]")}; " +
                "chamberGroup=${instrumentationChamberGroup.flatMap { it.values }
                    .joinToString(",", "[", "]")}; " +
                "workType=${workType.flatten().joinToString(",", "[", "]")}; " +
                "workStyle=${workStyle.toList().joinToString(",", "[", "]")}; " +
                "timePeriod=${timePeriod.toList().joinToString(",", "[", "]")}; " +
                "nationality=${nationality.toList().joinToString(",", "[", "]")}; " +
                "firstPublication=${firstPublication.toList().joinToString(",", "[", "]")}; " +
                "anyCategory=${anyCategory.flatten().joinToString(",", "[", "]")}; " +
                ")"
    }
}
