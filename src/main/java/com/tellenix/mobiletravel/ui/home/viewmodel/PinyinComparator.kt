/*
 * Orders CityBean items by their pinyin values using compareValues, so cities with alphabetically
 * close pinyin end up next to each other.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import com.tellenix.mobiletravel.repository.bean.CityBean

/**
 * 按拼音排序
 */
class PinyinComparator : Comparator<CityBean> {

    override fun compare(first: CityBean, second: CityBean): Int {
        return compareValues(first.pinyin, second.pinyin)
    }
}
