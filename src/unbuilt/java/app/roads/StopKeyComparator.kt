/*
 * Orders mail point road entities by ascending stopKey; compareValues puts any null first.
 */
package app.roads

import app.model.MailPointRoadEntity

class StopKeyComparator : Comparator<MailPointRoadEntity> {
    override fun compare(a: MailPointRoadEntity, b: MailPointRoadEntity): Int = compareValues(a.stopKey, b.stopKey)
}
