package app.state

/** An app-open place; delaySeconds is the wait between the show request and the show. */
class AppOpenAdPlace(
    common: AdPlace,
    val delaySeconds: Long,
) : AdPlace(common)
