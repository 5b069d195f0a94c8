package com.elnetra.featurefirst.language

import androidx.annotation.DrawableRes
import app.language.flow.ScreenCallbacks
import app.resources2.DrawableIds

/**
 * A row of the second language screen that bundles the regional variants of one language; the
 * row expands to list them. The presets are shared instances: the screen resets their state
 * before each showing.
 */
class LanguageGroupModel(
    val languageCode: String,
    var isSelected: Boolean = false,
    var isShowFingerAnim: Boolean = false,
    val displayName: String,
    @DrawableRes val flagResId: Int,
    @DrawableRes val flagGroupResId: Int,
    val childLanguages: List<Language>,
    var isExpanded: Boolean = false,
) : ScreenCallbacks {

    /** The title the flow matches on is the group's language code. */
    override fun getTitle(): String = languageCode

    /** Selected once one of its languages is picked. */
    override fun isReady(): Boolean = isSelected

    /** The loading state shows as the "tap here" hint. */
    override fun setLoading(loading: Boolean) {
        isShowFingerAnim = loading
    }

    /** Clears the selection only. */
    override fun finishFlow() {
        isSelected = false
    }

    /** The picked language of the group, if any. */
    fun selectedLanguage(): Language? = childLanguages.firstOrNull { it.flagged }

    companion object {
        @JvmField
        val ENGLISH = LanguageGroupModel(
            languageCode = "en",
            displayName = "English",
            flagResId = DrawableIds.flag_united_kingdom,
            flagGroupResId = DrawableIds.flag_group_english,
            childLanguages = listOf(
                Language.EnglishGb.INSTANCE,
                Language.EnglishUs.INSTANCE,
                Language.EnglishCa.INSTANCE,
                Language.EnglishAu.INSTANCE,
                Language.EnglishZa.INSTANCE,
                Language.EnglishIn.INSTANCE,
            ),
        )

        @JvmField
        val SPANISH = LanguageGroupModel(
            languageCode = "es",
            displayName = "Español",
            flagResId = DrawableIds.flag_spain,
            flagGroupResId = DrawableIds.flag_group_spanish,
            childLanguages = listOf(
                Language.Spanish.INSTANCE,
                Language.SpanishMx.INSTANCE,
                Language.SpanishUs.INSTANCE,
                Language.SpanishAr.INSTANCE,
            ),
        )

        @JvmField
        val PORTUGUESE = LanguageGroupModel(
            languageCode = "pt",
            displayName = "Português",
            flagResId = DrawableIds.flag_portugal,
            flagGroupResId = DrawableIds.flag_group_portuguese,
            childLanguages = listOf(
                Language.Portuguese.INSTANCE,
                Language.PortugueseBrazil.INSTANCE,
            ),
        )

        @JvmField
        val CHINESE = LanguageGroupModel(
            languageCode = "zh",
            displayName = "简体中文",
            flagResId = DrawableIds.flag_china,
            flagGroupResId = DrawableIds.flag_group_chinese,
            childLanguages = listOf(
                Language.ChineseChina.INSTANCE,
                Language.ChineseHongKong.INSTANCE,
                Language.ChineseTaiwan.INSTANCE,
                Language.ChineseSingapore.INSTANCE,
            ),
        )

        @JvmField
        val FRENCH = LanguageGroupModel(
            languageCode = "fr",
            displayName = "Français",
            flagResId = DrawableIds.flag_france,
            flagGroupResId = DrawableIds.flag_group_france,
            childLanguages = listOf(
                Language.French.INSTANCE,
                Language.FrenchCa.INSTANCE,
            ),
        )

        @JvmField
        val GROUPS: List<LanguageGroupModel> = listOf(ENGLISH, SPANISH, PORTUGUESE, CHINESE, FRENCH)

        /**
         * The rows of the second language screen: the groups, then the other languages of the
         * first screen's list (those whose language no group stands for), each once.
         */
        @JvmStatic
        fun allRows(): List<ScreenCallbacks> =
            GROUPS + Language.allLanguages().filter { groupOf(it) == null }.distinct()

        /** The group standing for [language]'s language ("en-GB" and "en" both give English). */
        @JvmStatic
        fun groupOf(language: Language): LanguageGroupModel? {
            val primary = language.code.substringBefore('-')
            return GROUPS.firstOrNull { it.languageCode == primary }
        }
    }
}
