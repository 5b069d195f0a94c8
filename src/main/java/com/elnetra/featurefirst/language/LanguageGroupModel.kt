package com.elnetra.featurefirst.language

import androidx.annotation.DrawableRes
import app.language.flow.ScreenCallbacks
import resources.R

/**
 * A group row that bundles regional variants of one language under a single entry. Its selection
 * and animation flags are mutable so the screen callbacks can toggle them.
 */
data class LanguageGroupModel(
    val languageCode: String,
    var isSelected: Boolean = false,
    var isShowFingerAnim: Boolean = false,
    val displayName: String,
    @DrawableRes val flagResId: Int,
    @DrawableRes val flagGroupResId: Int,
    val childLanguages: List<Language>,
    var isExpanded: Boolean = false,
) : ScreenCallbacks {

    /**
     * The title reported to the screen is the group's language code, not its display name.
     */
    override fun getTitle(): String {
        return languageCode
    }

    /**
     * The group counts as ready only while it is selected.
     */
    override fun isReady(): Boolean {
        return isSelected
    }

    /**
     * The loading state is shown through the finger animation flag.
     */
    override fun setLoading(value: Boolean) {
        this.isShowFingerAnim = value
    }

    /**
     * Finishing the flow clears only the selection. The finger flag and the expansion state are
     * left unchanged.
     */
    override fun finishFlow() {
        this.isSelected = false
    }

    /**
     * These presets are single shared instances whose fields are vars. Toggling isSelected or
     * isExpanded on one is seen by every holder of that preset until it is reset.
     */
    companion object {
        /**
         * The positional arguments are languageCode, isSelected, isShowFingerAnim, displayName,
         * flag, group flag and then the child list. isExpanded keeps its default of false.
         */
        val ENGLISH = LanguageGroupModel(
            "en",
            false,
            false,
            "English",
            R.drawable.flag_united_kingdom,
            R.drawable.flag_group_english,
            listOf(
                Language.EnglishGb,
                Language.EnglishUs,
                Language.EnglishCa,
                Language.EnglishAu,
                Language.EnglishZa,
                Language.EnglishIn,
            ),
        )

        val SPANISH = LanguageGroupModel(
            "es",
            false,
            false,
            "Español",
            R.drawable.flag_spain,
            R.drawable.flag_group_spanish,
            listOf(
                Language.Spanish,
                Language.SpanishMx,
                Language.SpanishUs,
                Language.SpanishAr,
            ),
        )

        val PORTUGUESE = LanguageGroupModel(
            "pt",
            false,
            false,
            "Português",
            R.drawable.flag_portugal,
            R.drawable.flag_group_portuguese,
            listOf(
                Language.Portuguese,
                Language.PortugueseBrazil,
            ),
        )
        val CHINESE = LanguageGroupModel(
            "ZH",
            false,
            false,
            "\u7b80\u4f53\u4e2d\u6587",
            R.drawable.flag_china,
            R.drawable.flag_group_portuguese,
            listOf(
                Language.ChineseChina,
                Language.ChineseHongKong,
                Language.ChineseTaiwan,
                Language.ChineseSingapore,
            ),
        )

        val FRENCH = LanguageGroupModel(
            "fr",
            false,
            false,
            "Français",
            R.drawable.flag_france,
            R.drawable.flag_group_france,
            listOf(
                Language.French,
                Language.FrenchCa,
            ),
        )

        /**
         * The list mixes LanguageGroupModel and plain Language entries, hence the Any? element
         * type, so readers must check each element's type. The groups come first, followed by the
         * single languages in insertion order.
         */
        val ALL_LANGUAGES = buildList<Any?> {
            add(ENGLISH)
            add(SPANISH)
            add(PORTUGUESE)
            add(CHINESE)
            add(FRENCH)
            add(Language.German)
            add(Language.Turkish)
            add(Language.Hindi)
            add(Language.Kannada)
            add(Language.Telugu)
            add(Language.Tamil)
            add(Language.Gujarati)
            add(Language.Marathi)
            add(Language.Punjabi)
            add(Language.Malayalam)
            add(Language.Korean)
            add(Language.Japanese)
            add(Language.Indonesian)
            add(Language.Thai)
            add(Language.Arabic)
            add(Language.Urdu)
            add(Language.Persian)
            add(Language.Hebrew)
            add(Language.Bulgarian)
            add(Language.Bengali)
            add(Language.Catalan)
            add(Language.Czech)
            add(Language.Danish)
            add(Language.Greek)
            add(Language.Estonian)
            add(Language.Finnish)
            add(Language.Filipino)
            add(Language.Croatian)
            add(Language.Hungarian)
            add(Language.Icelandic)
            add(Language.Italian)
            add(Language.Lithuanian)
            add(Language.Latvian)
            add(Language.Malay)
            add(Language.Malayalam)
            add(Language.Burmese)
            add(Language.Dutch)
            add(Language.Norwegian)
            add(Language.Polish)
            add(Language.Romanian)
            add(Language.Slovak)
            add(Language.Slovenian)
            add(Language.Serbian)
            add(Language.Swedish)
            add(Language.Ukrainian)
            add(Language.Russian)
            add(Language.Vietnamese)
            add(Language.Uzbek)
            add(Language.Guarani)
            add(Language.Azerbaijani)
            add(Language.Kazakh)
        }
    }
}
