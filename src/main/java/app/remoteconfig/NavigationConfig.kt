package app.remoteconfig

/** How the intro hands over to the next screen; mode is passed to IntroNavigator as it stands. */
data class NavigationConfig(@JvmField val mode: Int = 0)
