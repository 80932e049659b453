/*
 * Keeps candidates ordered by ascending priority value, so priority 1 precedes the default 15.
 * clear drops the cursor state along with the list.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

class CandidateList
constructor(
    candidateList: List<Candidate> = emptyList()
) {
    private var iterator: MutableIterator<Candidate>? = null
    private var selected: Candidate? = null
    // Sorting happens once here, and items added later are not re-sorted. sortedWith is stable, so
    // equal priorities keep their input order.
    val candidates: MutableList<Candidate> =
        candidateList.sortedWith(PriorityComparator()).toMutableList()

    private fun reset() {
        iterator = null
        selected = null
    }

    fun clear() {
        reset()
        candidates.clear()
    }

    override fun toString() = "CandidateList(candidates=$candidates)"

    // Any element that is not a Candidate makes the cast throw.
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            val first = (o as Candidate).priority
            val second = (o1 as Candidate).priority
            return compareValues(first, second)
        }
    }

    // Matches against adfName rather than aid, case-sensitively.
    fun containsAid(aid: String) = this.candidates.any { it.adfName.equals(aid, ignoreCase = false) }
}
