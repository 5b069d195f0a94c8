/*
 * Holds restrictive parameter rules parsed from a JSON settings string and answers which mapping
 * type applies to an event's parameter. loadRules fills the rule list and the set of event names
 * to process, and getMatchedRuleType finds matches only after a successful load. Both return early
 * when CrashReporter reports this object as shielded, and both pass non-Exception throwables to
 * CrashReporter.recordCrash.
 */
package events.restrict

import android.util.Log
import com.facebook.internal.G_2
import com.facebook.internal.u
import com.facebook.l_2
import crashshield.CrashReporter
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object ErrorReportManager {
    var enabled = false
    private val tag: String? = ErrorReportManager::class.java.canonicalName
    private val rules = ArrayList<RestrictiveRule>()
    private val processEventNames = CopyOnWriteArraySet<String>()

    /** Get mapping type of a specific parameter  */
    fun getMatchedRuleType(eventName: String?, paramKey: String?): String? {
        if (CrashReporter.isShielded(this)) return null
        try {
            // Walks a copy so a concurrent loadRules clearing and refilling the list does not
            // change the loop mid-way.
            val rulesSnapshot: List<RestrictiveRule> = ArrayList(rules)
            for (rule in rulesSnapshot) {
                // The first rule with a matching event name and parameter key wins; for a rule on
                // "purchase" mapping "email" to "1", the call ("purchase", "email") returns "1".
                if (rule != null && eventName == rule.getEventName()) {
                    for (restrictiveParam in rule.getRestrictiveParams().keys) {
                        if (paramKey == restrictiveParam) {
                            return rule.getRestrictiveParams()[restrictiveParam]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(tag, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            CrashReporter.recordCrash(this, e)
        }
        return null
    }


    fun loadRules() {
        if (CrashReporter.isShielded(this)) return
        try {
            val settings = u.k(l_2.b(), false)
                ?: return
            val rulesJsonStr = settings.k
            if (rulesJsonStr == null || rulesJsonStr.isEmpty()) {
                return
            }
            // Parsing happens before the clears, so an unparseable settings string leaves the
            // previous rules in place.
            val rulesJSON = JSONObject(rulesJsonStr)
            rules.clear()
            processEventNames.clear()
            val it: Iterator<*> = rulesJSON.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                // getJSONObject throws on a value that is not an object, which ends loading with
                // only the rules read so far.
                val ruleJSON = rulesJSON.getJSONObject(key) ?: continue
                val restrictiveParamJSON = ruleJSON.optJSONObject("restrictive_param")
                val rule = RestrictiveRule(
                    HashMap(),
                    key
                )
                if (restrictiveParamJSON != null) {
                    rule.setRestrictiveParams(G_2.g(restrictiveParamJSON))
                    rules.add(rule)
                }
                // An event name is recorded here whether or not it had restrictive_param, so it
                // can be present without a matching rule.
                if (ruleJSON.has("process_event_name")) {
                    processEventNames.add(rule.getEventName())
                }
            }
        } catch (exception: Exception) {
            // Malformed rule settings are ignored
        } catch (e2: Throwable) {
            CrashReporter.recordCrash(this, e2)
        }
    }

}
