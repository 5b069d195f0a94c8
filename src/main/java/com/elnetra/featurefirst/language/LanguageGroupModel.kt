/*
 * Models a language group: a code, a display name, flag images and child Language entries, plus
 * mutable flags for selection, the finger hint and expansion. Its ScreenCallbacks methods read and
 * write those flags: isReady reports isSelected, setLoading drives isShowFingerAnim, and
 * finishFlow clears isSelected. The companion builds five fixed groups and ALL_LANGUAGES, a mixed
 * list of groups and single Language instances. The list holds the same instances as the named
 * constants, so a flag set through ALL_LANGUAGES also shows on the constant for the life of the
 * process.
 */
package com.elnetra.featurefirst.language

import androidx.annotation.DrawableRes
import app.language.flow.ScreenCallbacks
import resources.R

/**
 * As a data class, its equals, hashCode and copy include the var flags, so a copy taken before a
 * toggle and one taken after compare unequal.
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

    override fun getTitle(): String {
        // Returns the code, such as "en", not displayName.
        return languageCode
    }

    override fun isReady(): Boolean {
        return isSelected
    }

    override fun setLoading(value: Boolean) {
        // Only the finger-hint flag changes, and isSelected stays as it was.
        this.isShowFingerAnim = value
    }

    override fun finishFlow() {
        // Leaves isShowFingerAnim and isExpanded unchanged.
        this.isSelected = false
    }

    companion object {
        /**
         * The arguments are positional, in this order: code, isSelected, isShowFingerAnim,
         * displayName, flag, group flag and children. isExpanded takes its default of false.
         */
        val ENGLISH = LanguageGroupModel(
            "en",
            false,
            false,
            "English",
            R.drawable.flag_united_kingdom,
            R.drawable.flag_group_english,
            listOf(
                Language.EnglishGb.INSTANCE,
                Language.EnglishUs.INSTANCE,
                Language.EnglishCa.INSTANCE,
                Language.EnglishAu.INSTANCE,
                Language.EnglishZa.INSTANCE,
                Language.EnglishIn.INSTANCE,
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
                Language.Spanish.INSTANCE,
                Language.SpanishMx.INSTANCE,
                Language.SpanishUs.INSTANCE,
                Language.SpanishAr.INSTANCE,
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
                Language.Portuguese.INSTANCE,
                Language.PortugueseBrazil.INSTANCE,
            ),
        )
        val CHINESE = LanguageGroupModel(
            "ZH",
            false,
            false,
            "\u7b80\u4f53\u4e2d\u6587",
            R.drawable.flag_china,
            R.drawable.flag_group_chinese,
            listOf(
                Language.ChineseChina.INSTANCE,
                Language.ChineseHongKong.INSTANCE,
                Language.ChineseTaiwan.INSTANCE,
                Language.ChineseSingapore.INSTANCE,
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
                Language.French.INSTANCE,
                Language.FrenchCa.INSTANCE,
            ),
        )

        /**
         * Typed as ScreenCallbacks so that groups and single languages share one list. It holds 55
         * entries in the order they are added, and child languages such as EnglishGb appear only
         * inside their group.
         */
        val ALL_LANGUAGES = buildList<ScreenCallbacks> {
            add(ENGLISH)
            add(SPANISH)
            add(PORTUGUESE)
            add(CHINESE)
            add(FRENCH)
            // From here on, each entry is a single Language with no group.
            add(Language.German.INSTANCE)
            add(Language.Turkish.INSTANCE)
            add(Language.Hindi.INSTANCE)
            add(Language.Kannada.INSTANCE)
            add(Language.Telugu.INSTANCE)
            add(Language.Tamil.INSTANCE)
            add(Language.Gujarati.INSTANCE)
            add(Language.Marathi.INSTANCE)
            add(Language.Punjabi.INSTANCE)
            add(Language.Malayalam.INSTANCE)
            add(Language.Korean.INSTANCE)
            add(Language.Japanese.INSTANCE)
            add(Language.Indonesian.INSTANCE)
            add(Language.Thai.INSTANCE)
            add(Language.Arabic.INSTANCE)
            add(Language.Urdu.INSTANCE)
            add(Language.Persian.INSTANCE)
            add(Language.Hebrew.INSTANCE)
            add(Language.Bulgarian.INSTANCE)
            add(Language.Bengali.INSTANCE)
            add(Language.Catalan.INSTANCE)
            add(Language.Czech.INSTANCE)
            add(Language.Danish.INSTANCE)
            add(Language.Greek.INSTANCE)
            add(Language.Estonian.INSTANCE)
            add(Language.Finnish.INSTANCE)
            add(Language.Filipino.INSTANCE)
            add(Language.Croatian.INSTANCE)
            add(Language.Hungarian.INSTANCE)
            add(Language.Icelandic.INSTANCE)
            add(Language.Italian.INSTANCE)
            add(Language.Lithuanian.INSTANCE)
            add(Language.Latvian.INSTANCE)
            add(Language.Malay.INSTANCE)
            add(Language.Burmese.INSTANCE)
            add(Language.Dutch.INSTANCE)
            add(Language.Norwegian.INSTANCE)
            add(Language.Polish.INSTANCE)
            add(Language.Romanian.INSTANCE)
            add(Language.Slovak.INSTANCE)
            add(Language.Slovenian.INSTANCE)
            add(Language.Serbian.INSTANCE)
            add(Language.Swedish.INSTANCE)
            add(Language.Ukrainian.INSTANCE)
            add(Language.Russian.INSTANCE)
            add(Language.Vietnamese.INSTANCE)
            add(Language.Uzbek.INSTANCE)
            add(Language.Guarani.INSTANCE)
            add(Language.Azerbaijani.INSTANCE)
            add(Language.Kazakh.INSTANCE)
        }
    }
}
