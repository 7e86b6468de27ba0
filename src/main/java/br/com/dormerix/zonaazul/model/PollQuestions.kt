/*
 * Parcels a poll question with its id, text and list of Answer objects. The answers go first, as a
 * count and then each Answer's own fields, followed by id and question. CREATOR reads them back in
 * exactly that order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PollQuestions(
    val answers: List<Answer>,
    val id: String,
    val question: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Count followed by each answer, without per-item null markers
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        dest.writeString(question)
    }


    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<PollQuestions> {
            override fun createFromParcel(source: Parcel): PollQuestions {
                // The count sizes the list and sets how many Answer records to read before the
                // strings. A wrong count would shift every later read.
                val count = source.readInt()
                val list = ArrayList<Answer>(count)
                repeat(count) {
                    list.add(Answer.CREATOR.createFromParcel(source))
                }
                // id and question are non-null here, so a null string in the parcel throws a
                // NullPointerException.
                return PollQuestions(
                    list,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PollQuestions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
