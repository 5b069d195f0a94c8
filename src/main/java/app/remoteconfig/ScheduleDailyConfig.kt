package app.remoteconfig

/**
 * Daily reminder settings: the first reminder comes dayOffset days after it is scheduled (a
 * negative value schedules none), between startHour:startMinute and endHour:endMinute.
 */
data class ScheduleDailyConfig(
    @JvmField val enabled: Boolean = true,
    @JvmField val dayOffset: Int = 1,
    @JvmField val startHour: Int = 20,
    @JvmField val startMinute: Int = 0,
    @JvmField val endHour: Int = 21,
    @JvmField val endMinute: Int = 0,
)
