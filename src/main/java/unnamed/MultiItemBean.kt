package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a multi-type list: [data] shown by a row of [itemType] (2: an ad row, no data). */
class MultiItemBean(val data: Any?, override val itemType: Int) : MultiItemEntity
