package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A vehicle model of the FIPE table found by the insurance quote search
 * (InsurerApi.searchFipeModels): its brand, the model name and the ids of the model's versions.
 * brandImageUrl is filled by Gson (JsonRewriteAdapterFactory) from brandImage for the screen density.
 */
@Parcelize
data class FipeVehicleModel(
    val brandId: Long? = null,
    val brandName: String? = null,
    val brandModel: String? = null,
    val modelIds: List<Long>? = null,
    val brandImage: String? = null,
    val brandImageUrl: String? = null,
) : Parcelable
