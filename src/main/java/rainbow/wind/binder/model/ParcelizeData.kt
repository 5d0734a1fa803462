/*
 * A Parcelable class with no properties, so @Parcelize has no fields to write or restore.
 */
package rainbow.wind.binder.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ParcelizeData : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
