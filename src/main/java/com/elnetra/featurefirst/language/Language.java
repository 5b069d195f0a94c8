/*
 * Defines a closed catalogue of app languages: an abstract Language with one nested singleton
 * subclass per language. Each subclass answers a tag from getCode, a name written in that language
 * from getDisplayName, a drawable id from getFlagResId and a YesNo from getAnswer. Callers either
 * walk the fixed ALL_LANGUAGES list or turn a stored tag back into its singleton with
 * CompanionHelper.fromCode, which compares the tag for exact equality against each language and
 * yields null when none matches. Language also implements ScreenCallbacks, and its getTitle,
 * isReady, setLoading and finishFlow are final, so every subclass shares one flow behaviour backed
 * by the mutable checked and flagged fields. Because each language exists as a single INSTANCE,
 * those two fields are shared by every holder of that language, whether it was reached through the
 * list, through fromCode or through a direct INSTANCE reference.
 */
package com.elnetra.featurefirst.language;

import app.language.flow.ScreenCallbacks;
import java.util.Arrays;
import java.util.List;
import app.resources2.DrawableIds;

/**
 * Subclasses supply the three abstract getters and may override getAnswer, while the four
 * ScreenCallbacks overrides here are final and cannot change per language. ALL_LANGUAGES is built
 * with Arrays.asList, so it is fixed-size: add or remove throws UnsupportedOperationException,
 * while set replaces an entry in place. It keeps the order written, which differs from the order
 * fromCode tests in, and it holds the very INSTANCE objects that fromCode returns, so identity
 * comparison between the two sources works.
 */
public abstract class Language implements ScreenCallbacks {
  /**
   * Single shared helper object. fromCode is static and CompanionHelper has no fields, so a call
   * made through Companion and a call made through the class behave the same, and the 0 passed to
   * the constructor is ignored.
   */
  public static final CompanionHelper Companion = new CompanionHelper(0);

  // Malayalam is listed twice
  public static final List<Language> ALL_LANGUAGES = Arrays.asList(English.INSTANCE,
          EnglishAu.INSTANCE,
          EnglishCa.INSTANCE,
          EnglishGb.INSTANCE,
          EnglishIn.INSTANCE,
          EnglishZa.INSTANCE,
          Spanish.INSTANCE,
          SpanishUs.INSTANCE,
          SpanishMx.INSTANCE,
          SpanishAr.INSTANCE,
          French.INSTANCE,
          FrenchCa.INSTANCE,
          Portuguese.INSTANCE,
          PortugueseBrazil.INSTANCE,
          German.INSTANCE,
          Turkish.INSTANCE,
          Hindi.INSTANCE,
          Kannada.INSTANCE,
          Telugu.INSTANCE,
          Tamil.INSTANCE,
          Gujarati.INSTANCE,
          Marathi.INSTANCE,
          Punjabi.INSTANCE,
          Malayalam.INSTANCE,
          Korean.INSTANCE,
          Japanese.INSTANCE,
          Indonesian.INSTANCE,
          Thai.INSTANCE,
          Arabic.INSTANCE,
          Urdu.INSTANCE,
          Persian.INSTANCE,
          Hebrew.INSTANCE,
          Bulgarian.INSTANCE,
          Bengali.INSTANCE,
          Catalan.INSTANCE,
          Czech.INSTANCE,
          Danish.INSTANCE,
          Greek.INSTANCE,
          Estonian.INSTANCE,
          Finnish.INSTANCE,
          Filipino.INSTANCE,
          Croatian.INSTANCE,
          Hungarian.INSTANCE,
          Icelandic.INSTANCE,
          Italian.INSTANCE,
          Lithuanian.INSTANCE,
          Latvian.INSTANCE,
          Malay.INSTANCE,
          Malayalam.INSTANCE,
          Burmese.INSTANCE,
          Dutch.INSTANCE,
          Norwegian.INSTANCE,
          Polish.INSTANCE,
          Romanian.INSTANCE,
          Slovak.INSTANCE,
          Slovenian.INSTANCE,
          Serbian.INSTANCE,
          Swedish.INSTANCE,
          Ukrainian.INSTANCE,
          Russian.INSTANCE,
          Vietnamese.INSTANCE,
          ChineseChina.INSTANCE,
          ChineseTaiwan.INSTANCE,
          ChineseHongKong.INSTANCE,
          ChineseSingapore.INSTANCE,
          Uzbek.INSTANCE,
          Guarani.INSTANCE,
          Azerbaijani.INSTANCE,
          Kazakh.INSTANCE
  );

  /**
   * Set through setLoading. As a public field on a singleton, one write is seen by every holder of
   * that language until the next write.
   */
  public boolean checked;
  /**
   * Backs isReady and starts false. Within this class it is only cleared, by finishFlow; being
   * public it can be set directly by other code, and only then does isReady return true.
   */
  public boolean flagged;
  /**
   * Default answer for every language is NoAnswer. Subclasses that need YesAnswer override
   * getAnswer rather than changing this field, so reading the field directly on Arabic, Hebrew,
   * Persian or Urdu still gives NoAnswer; read the answer through getAnswer.
   */
  public final YesNo.NoAnswer answer = YesNo.NoAnswer.INSTANCE;

  /**
   * Reached only through Language(int), which every subclass constructor calls as super(0).
   */
  private Language() {
  }

  /**
   * Each subclass returns its static displayName constant, a name written in the language itself,
   * which differs from both the tag and the toString label.
   */
  public abstract String getDisplayName();

  /**
   * BCP 47 tag of the language ("de", "pt-BR"), as the app locale is set from it.
   */
  public abstract String getCode();

  /**
   * The title the language flow matches on is the code.
   */
  @Override
  public final String getTitle() {
    return getCode();
  }

  /**
   * Each subclass returns a DrawableIds flag constant. Several languages share one id: flag_india
   * for Hindi, Kannada, Telugu, Tamil, Gujarati, Marathi, Punjabi, Malayalam and EnglishIn,
   * flag_canada for EnglishCa and FrenchCa, flag_spain for Spanish and Catalan. The id therefore
   * cannot be mapped back to a single language.
   */
  public abstract int getFlagResId();

  /**
   * Returns the inherited NoAnswer unless a subclass overrides it. Arabic, Hebrew, Persian and
   * Urdu do override it and return YesAnswer. Compare results with equals or instanceof; both
   * YesNo singletons define equality by class.
   */
  public YesNo getAnswer() {
    return this.answer;
  }

  /**
   * Reads flagged, which setLoading does not touch. It returns true only after other code sets the
   * public field, and false again once finishFlow has run.
   */
  @Override
  public final boolean isReady() {
    return this.flagged;
  }

  /**
   * Stores the value in checked on this singleton, so it is visible to every holder of the same
   * language until the next call overwrites it; isReady does not read it.
   */
  @Override
  public final void setLoading(boolean z) {
    this.checked = z;
  }

  /**
   * Ignores marker and delegates to the private no-argument constructor; each subclass constructor
   * reaches Language through this one.
   */
  public Language(int marker) {
    this();
  }

  /**
   * Clears flagged only. checked keeps whatever setLoading last stored, so after this call isReady
   * returns false until flagged is set again.
   */
  @Override
  public final void finishFlow() {
    this.flagged = false;
  }

  /**
   * Singleton for tag "ar". Besides the code, name and flag constants it carries rightToLeft and
   * overrides getAnswer to return it, so Arabic answers YesAnswer where the base answers NoAnswer.
   * fromCode("ar") returns this INSTANCE, and it is the first tag tested there.
   */
  public static final class Arabic extends Language {
    public static final String code = "ar";
    public static final String displayName = "العربية";
    public static final int flagResId = DrawableIds.flag_saudi_arabia;
    /**
     * Created during class initialisation through the private constructor. As the only Arabic
     * object, it is what ALL_LANGUAGES and fromCode hand out, so an == comparison against INSTANCE
     * is reliable.
     */
    public static final Arabic INSTANCE = new Arabic();
    /**
     * Declared after INSTANCE, but read only by getAnswer and never by the constructor, so this
     * textual order leaves no null visible during initialisation.
     */
    public static final YesNo.YesAnswer rightToLeft = YesNo.YesAnswer.INSTANCE;

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    @Override // com.elnetra.featurefirst.language.Language
    public YesNo getAnswer() {
      return rightToLeft;
    }

    /**
     * Private, so INSTANCE stays the only Arabic; super(0) goes through Language(int).
     */
    private Arabic() {
      super(0);
    }

    /**
     * A fixed label for string conversion and logs. It is not the tag, so persist getCode rather
     * than this when the choice must later be read back with fromCode.
     */
    public String toString() {
      return "ARABIC";
    }

    /**
     * Fixed constant independent of state, so every Arabic hashes alike, which keeps it consistent
     * with equals; checked and flagged take part in neither.
     */
    public int hashCode() {
      return 156127476;
    }

    /**
     * Equal to itself or to any Arabic. With a private constructor there is only INSTANCE, so this
     * reduces to identity; null gives false because instanceof is false for null.
     */
    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Arabic) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "az", tested second to last in fromCode; getAnswer is the inherited NoAnswer.
   * Every language below repeats this shape of constants, private constructor, fixed toString,
   * fixed hashCode and class-based equals.
   */
  public static final class Azerbaijani extends Language {
    public static final String code = "az";
    public static final String displayName = "Azərbaycan dili";
    public static final int flagResId = DrawableIds.flag_azerbaijan;
    public static final Azerbaijani INSTANCE = new Azerbaijani();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Azerbaijani() {
      super(0);
    }

    public String toString() {
      return "AZERBAIJANI";
    }

    public int hashCode() {
      return -1151058066;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Azerbaijani) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "bn". fromCode matches only that exact lower-case string, so "BN" or "bn-BD"
   * return null rather than this INSTANCE.
   */
  public static final class Bengali extends Language {
    public static final String code = "bn";
    public static final String displayName = "বাংলা";
    public static final int flagResId = DrawableIds.flag_bangladesh;
    public static final Bengali INSTANCE = new Bengali();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Bengali() {
      super(0);
    }

    public String toString() {
      return "BENGALI";
    }

    public int hashCode() {
      return 1072456570;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Bengali) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "bg", the second tag fromCode tests. Its flag id, flag_bulgaria, is used by no
   * other language here.
   */
  public static final class Bulgarian extends Language {
    public static final String code = "bg";
    public static final String displayName = "Български";
    public static final int flagResId = DrawableIds.flag_bulgaria;
    public static final Bulgarian INSTANCE = new Bulgarian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Bulgarian() {
      super(0);
    }

    public String toString() {
      return "BULGARIAN";
    }

    public int hashCode() {
      return 178947791;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Bulgarian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "my". fromCode compares against that tag, not against the class name or the
   * display name.
   */
  public static final class Burmese extends Language {
    public static final String code = "my";
    public static final String displayName = "မြန်မာစာ";
    public static final int flagResId = DrawableIds.flag_myanmar;
    public static final Burmese INSTANCE = new Burmese();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Burmese() {
      super(0);
    }

    public String toString() {
      return "BURMESE";
    }

    public int hashCode() {
      return 1534399873;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Burmese) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ca". Its flag id is the same flag_spain that Spanish uses, so the two are told
   * apart by code or by class, never by flag.
   */
  public static final class Catalan extends Language {
    public static final String code = "ca";
    public static final String displayName = "Català";
    public static final int flagResId = DrawableIds.flag_spain;
    public static final Catalan INSTANCE = new Catalan();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Catalan() {
      super(0);
    }

    public String toString() {
      return "CATALAN";
    }

    public int hashCode() {
      return 1850816262;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Catalan) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for the bare tag "zh". fromCode("zh-CN") returns null, because only the exact
   * strings "zh", "zh-TW", "zh-HK" and "zh-SG" match the Chinese classes.
   */
  public static final class ChineseChina extends Language {
    public static final String code = "zh";
    public static final String displayName = "简体中文（中国）";
    public static final int flagResId = DrawableIds.flag_china;
    public static final ChineseChina INSTANCE = new ChineseChina();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private ChineseChina() {
      super(0);
    }

    public String toString() {
      return "CHINA";
    }

    public int hashCode() {
      return -1101785105;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof ChineseChina) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "zh-HK". The region part is upper case, and fromCode("zh-hk") returns null
   * because String.equals is case-sensitive.
   */
  public static final class ChineseHongKong extends Language {
    public static final String code = "zh-HK";
    public static final String displayName = "繁體中文 (香港)";
    public static final int flagResId = DrawableIds.flag_hong_kong;
    public static final ChineseHongKong INSTANCE = new ChineseHongKong();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private ChineseHongKong() {
      super(0);
    }

    public String toString() {
      return "CHINA_HONGKONG";
    }

    public int hashCode() {
      return -489534099;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof ChineseHongKong) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "zh-SG", tested after the other Chinese tags in fromCode. All codes there are
   * distinct, so the test order does not change which singleton comes back.
   */
  public static final class ChineseSingapore extends Language {
    public static final String code = "zh-SG";
    public static final String displayName = "简体中文 (新加坡)";
    public static final int flagResId = DrawableIds.flag_singapore;
    public static final ChineseSingapore INSTANCE = new ChineseSingapore();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private ChineseSingapore() {
      super(0);
    }

    public String toString() {
      return "CHINA_SINGAPORE";
    }

    public int hashCode() {
      return 1721018036;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof ChineseSingapore) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "zh-TW". fromCode does not fall back from "zh-TW" to "zh" or the other way; each
   * tag maps to its own INSTANCE.
   */
  public static final class ChineseTaiwan extends Language {
    public static final String code = "zh-TW";
    public static final String displayName = "繁體中文 (台灣)";
    public static final int flagResId = DrawableIds.flag_taiwan;
    public static final ChineseTaiwan INSTANCE = new ChineseTaiwan();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private ChineseTaiwan() {
      super(0);
    }

    public String toString() {
      return "CHINA_TAIWAN";
    }

    public int hashCode() {
      return -1511361512;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof ChineseTaiwan) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "hr", with its own flag id and the inherited NoAnswer from getAnswer.
   */
  public static final class Croatian extends Language {
    public static final String code = "hr";
    public static final String displayName = "Hrvatski";
    public static final int flagResId = DrawableIds.flag_croatia;
    public static final Croatian INSTANCE = new Croatian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Croatian() {
      super(0);
    }

    public String toString() {
      return "CROATIAN";
    }

    public int hashCode() {
      return -694477397;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Croatian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "cs". Its toString label and its code differ, so store getCode, not toString,
   * whenever the choice must be resolved again with fromCode.
   */
  public static final class Czech extends Language {
    public static final String code = "cs";
    public static final String displayName = "Čeština";
    public static final int flagResId = DrawableIds.flag_czech_republic;
    public static final Czech INSTANCE = new Czech();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Czech() {
      super(0);
    }

    public String toString() {
      return "CZECH";
    }

    public int hashCode() {
      return -1101253045;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Czech) && true;
      }
      return true;
    }
  }

  /**
   * Lookup helper holding no state. Its int-taking constructor ignores the argument and delegates
   * to the private one, which is how Language builds Companion.
   */
  public static final class CompanionHelper {
    public CompanionHelper(int marker) {
      this();
    }

    private CompanionHelper() {
    }

    /**
     * Tests the languages one by one and returns the first singleton whose code equals str
     * exactly. Matching is case-sensitive and has no prefix or partial match: "pt-BR" gives
     * PortugueseBrazil and "pt" gives Portuguese, but "pt_BR" or "PT" gives null. A null str
     * throws NullPointerException at the first comparison, because equals is called on it. Each
     * step reads that class's INSTANCE before comparing, which initialises the nested class if it
     * has not been loaded yet.
     */
    public static Language fromCode(String str) {
      Arabic arabic = Arabic.INSTANCE;
      // The codes tested are all distinct, so reordering these blocks does not change any result.
      // Reordering changes only how many comparisons a tag costs; "kk", the last tag tested, costs
      // one comparison per block.
      if (str.equals(Arabic.code)) {
        return arabic;
      }
      Bulgarian bulgarian = Bulgarian.INSTANCE;
      if (str.equals(Bulgarian.code)) {
        return bulgarian;
      }
      Bengali bengali = Bengali.INSTANCE;
      if (str.equals(Bengali.code)) {
        return bengali;
      }
      Catalan catalan = Catalan.INSTANCE;
      if (str.equals(Catalan.code)) {
        return catalan;
      }
      Czech czech = Czech.INSTANCE;
      if (str.equals(Czech.code)) {
        return czech;
      }
      Danish danish = Danish.INSTANCE;
      if (str.equals(Danish.code)) {
        return danish;
      }
      German german = German.INSTANCE;
      if (str.equals(German.code)) {
        return german;
      }
      Greek greek = Greek.INSTANCE;
      if (str.equals(Greek.code)) {
        return greek;
      }
      English english = English.INSTANCE;
      // The bare tag "en" returns English, whose flag is flag_united_states. The regional English
      // singletons below need their full "en-XX" form.
      if (str.equals(English.code)) {
        return english;
      }
      EnglishGb englishGb = EnglishGb.INSTANCE;
      if (str.equals(EnglishGb.code)) {
        return englishGb;
      }
      EnglishAu englishAu = EnglishAu.INSTANCE;
      if (str.equals(EnglishAu.code)) {
        return englishAu;
      }
      EnglishCa englishCa = EnglishCa.INSTANCE;
      if (str.equals(EnglishCa.code)) {
        return englishCa;
      }
      EnglishIn englishIn = EnglishIn.INSTANCE;
      if (str.equals(EnglishIn.code)) {
        return englishIn;
      }
      EnglishZa englishZa = EnglishZa.INSTANCE;
      if (str.equals(EnglishZa.code)) {
        return englishZa;
      }
      Spanish spanish = Spanish.INSTANCE;
      // Spanish and its regional variants follow the same rule: "es" gives Spanish, and only the
      // exact strings "es-US", "es-MX" or "es-AR" give the regional singletons.
      if (str.equals(Spanish.code)) {
        return spanish;
      }
      SpanishUs spanishUs = SpanishUs.INSTANCE;
      if (str.equals(SpanishUs.code)) {
        return spanishUs;
      }
      SpanishMx spanishMx = SpanishMx.INSTANCE;
      if (str.equals(SpanishMx.code)) {
        return spanishMx;
      }
      SpanishAr spanishAr = SpanishAr.INSTANCE;
      if (str.equals(SpanishAr.code)) {
        return spanishAr;
      }
      Estonian estonian = Estonian.INSTANCE;
      if (str.equals(Estonian.code)) {
        return estonian;
      }
      Persian persian = Persian.INSTANCE;
      if (str.equals(Persian.code)) {
        return persian;
      }
      Finnish finnish = Finnish.INSTANCE;
      if (str.equals(Finnish.code)) {
        return finnish;
      }
      Filipino filipino = Filipino.INSTANCE;
      // Filipino's tag has three letters, "fil". Any shorter form of it fails equality here and,
      // unless it equals another tag, ends in null.
      if (str.equals(Filipino.code)) {
        return filipino;
      }
      French french = French.INSTANCE;
      if (str.equals(French.code)) {
        return french;
      }
      FrenchCa frenchCa = FrenchCa.INSTANCE;
      if (str.equals(FrenchCa.code)) {
        return frenchCa;
      }
      Gujarati gujarati = Gujarati.INSTANCE;
      if (str.equals(Gujarati.code)) {
        return gujarati;
      }
      Punjabi punjabi = Punjabi.INSTANCE;
      if (str.equals(Punjabi.code)) {
        return punjabi;
      }
      Malayalam malayalam = Malayalam.INSTANCE;
      if (str.equals(Malayalam.code)) {
        return malayalam;
      }
      Marathi marathi = Marathi.INSTANCE;
      if (str.equals(Marathi.code)) {
        return marathi;
      }
      Hindi hindi = Hindi.INSTANCE;
      if (str.equals(Hindi.code)) {
        return hindi;
      }
      Croatian croatian = Croatian.INSTANCE;
      if (str.equals(Croatian.code)) {
        return croatian;
      }
      Hungarian hungarian = Hungarian.INSTANCE;
      if (str.equals(Hungarian.code)) {
        return hungarian;
      }
      Indonesian indonesian = Indonesian.INSTANCE;
      if (str.equals(Indonesian.code)) {
        return indonesian;
      }
      Icelandic icelandic = Icelandic.INSTANCE;
      if (str.equals(Icelandic.code)) {
        return icelandic;
      }
      Italian italian = Italian.INSTANCE;
      if (str.equals(Italian.code)) {
        return italian;
      }
      Hebrew hebrew = Hebrew.INSTANCE;
      if (str.equals(Hebrew.code)) {
        return hebrew;
      }
      Japanese japanese = Japanese.INSTANCE;
      if (str.equals(Japanese.code)) {
        return japanese;
      }
      Kannada kannada = Kannada.INSTANCE;
      if (str.equals(Kannada.code)) {
        return kannada;
      }
      Korean korean = Korean.INSTANCE;
      if (str.equals(Korean.code)) {
        return korean;
      }
      Lithuanian lithuanian = Lithuanian.INSTANCE;
      if (str.equals(Lithuanian.code)) {
        return lithuanian;
      }
      Latvian latvian = Latvian.INSTANCE;
      if (str.equals(Latvian.code)) {
        return latvian;
      }
      Malay malay = Malay.INSTANCE;
      if (str.equals(Malay.code)) {
        return malay;
      }
      Burmese burmese = Burmese.INSTANCE;
      if (str.equals(Burmese.code)) {
        return burmese;
      }
      Dutch dutch = Dutch.INSTANCE;
      if (str.equals(Dutch.code)) {
        return dutch;
      }
      Norwegian norwegian = Norwegian.INSTANCE;
      if (str.equals(Norwegian.code)) {
        return norwegian;
      }
      Polish polish = Polish.INSTANCE;
      if (str.equals(Polish.code)) {
        return polish;
      }
      Portuguese portuguese = Portuguese.INSTANCE;
      // "pt" stops here, and "pt-BR" fails this test and goes on to the next block; exact equality
      // keeps the base tag and the regional tag apart.
      if (str.equals(Portuguese.code)) {
        return portuguese;
      }
      PortugueseBrazil portugueseBrazil = PortugueseBrazil.INSTANCE;
      if (str.equals(PortugueseBrazil.code)) {
        return portugueseBrazil;
      }
      Romanian romanian = Romanian.INSTANCE;
      if (str.equals(Romanian.code)) {
        return romanian;
      }
      Russian russian = Russian.INSTANCE;
      if (str.equals(Russian.code)) {
        return russian;
      }
      Slovak slovak = Slovak.INSTANCE;
      if (str.equals(Slovak.code)) {
        return slovak;
      }
      Slovenian slovenian = Slovenian.INSTANCE;
      if (str.equals(Slovenian.code)) {
        return slovenian;
      }
      Serbian serbian = Serbian.INSTANCE;
      if (str.equals(Serbian.code)) {
        return serbian;
      }
      Swedish swedish = Swedish.INSTANCE;
      if (str.equals(Swedish.code)) {
        return swedish;
      }
      Tamil tamil = Tamil.INSTANCE;
      if (str.equals(Tamil.code)) {
        return tamil;
      }
      Telugu telugu = Telugu.INSTANCE;
      if (str.equals(Telugu.code)) {
        return telugu;
      }
      Thai thai = Thai.INSTANCE;
      if (str.equals(Thai.code)) {
        return thai;
      }
      Turkish turkish = Turkish.INSTANCE;
      if (str.equals(Turkish.code)) {
        return turkish;
      }
      Ukrainian ukrainian = Ukrainian.INSTANCE;
      if (str.equals(Ukrainian.code)) {
        return ukrainian;
      }
      Urdu urdu = Urdu.INSTANCE;
      if (str.equals(Urdu.code)) {
        return urdu;
      }
      Vietnamese vietnamese = Vietnamese.INSTANCE;
      if (str.equals(Vietnamese.code)) {
        return vietnamese;
      }
      ChineseChina chineseChina = ChineseChina.INSTANCE;
      // "zh" alone lands here. Regional Chinese tags fail this check and are tested by the blocks
      // that follow.
      if (str.equals(ChineseChina.code)) {
        return chineseChina;
      }
      ChineseTaiwan chineseTaiwan = ChineseTaiwan.INSTANCE;
      if (str.equals(ChineseTaiwan.code)) {
        return chineseTaiwan;
      }
      ChineseHongKong chineseHongKong = ChineseHongKong.INSTANCE;
      if (str.equals(ChineseHongKong.code)) {
        return chineseHongKong;
      }
      ChineseSingapore chineseSingapore = ChineseSingapore.INSTANCE;
      if (str.equals(ChineseSingapore.code)) {
        return chineseSingapore;
      }
      Uzbek uzbek = Uzbek.INSTANCE;
      if (str.equals(Uzbek.code)) {
        return uzbek;
      }
      Guarani guarani = Guarani.INSTANCE;
      if (str.equals(Guarani.code)) {
        return guarani;
      }
      Azerbaijani azerbaijani = Azerbaijani.INSTANCE;
      if (str.equals(Azerbaijani.code)) {
        return azerbaijani;
      }
      Kazakh kazakh = Kazakh.INSTANCE;
      if (str.equals(Kazakh.code)) {
        return kazakh;
      }
      // Reached when no block matched, which includes the empty string. No default language is
      // substituted, so callers must handle null.
      return null;
    }
  }

  /**
   * Singleton for "da". Like every language without an override, its getAnswer gives NoAnswer.
   */
  public static final class Danish extends Language {
    public static final String code = "da";
    public static final String displayName = "Dansk";
    public static final int flagResId = DrawableIds.flag_denmark;
    public static final Danish INSTANCE = new Danish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Danish() {
      super(0);
    }

    public String toString() {
      return "DENMARK";
    }

    public int hashCode() {
      return -1447324430;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Danish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "nl"; fromCode finds it only with that exact lower-case tag.
   */
  public static final class Dutch extends Language {
    public static final String code = "nl";
    public static final String displayName = "Nederlands";
    public static final int flagResId = DrawableIds.flag_netherlands;
    public static final Dutch INSTANCE = new Dutch();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Dutch() {
      super(0);
    }

    public String toString() {
      return "DUTCH";
    }

    public int hashCode() {
      return -1100464064;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Dutch) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en", the first entry of ALL_LANGUAGES and the class that fromCode returns for
   * "en". Its flag id is also used by EnglishUs and SpanishUs.
   */
  public static final class English extends Language {
    public static final String code = "en";
    public static final String displayName = "English";
    public static final int flagResId = DrawableIds.flag_united_states;
    public static final English INSTANCE = new English();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private English() {
      super(0);
    }

    public String toString() {
      return "ENGLISH";
    }

    public int hashCode() {
      return -308645112;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof English) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en-AU". The plain "en" tag never resolves here, since fromCode needs the whole
   * tag.
   */
  public static final class EnglishAu extends Language {
    public static final String code = "en-AU";
    public static final String displayName = "English (AU)";
    public static final int flagResId = DrawableIds.flag_australia;
    public static final EnglishAu INSTANCE = new EnglishAu();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishAu() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_AU";
    }

    public int hashCode() {
      return 678542539;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishAu) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en-CA". It shares flag_canada with FrenchCa, so the code, not the flag,
   * separates the two.
   */
  public static final class EnglishCa extends Language {
    public static final String code = "en-CA";
    public static final String displayName = "English (CA)";
    public static final int flagResId = DrawableIds.flag_canada;
    public static final EnglishCa INSTANCE = new EnglishCa();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishCa() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_CA";
    }

    public int hashCode() {
      return 678542581;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishCa) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en-GB". fromCode tests it before the other regional English tags, while
   * ALL_LANGUAGES places it after EnglishAu and EnglishCa.
   */
  public static final class EnglishGb extends Language {
    public static final String code = "en-GB";
    public static final String displayName = "English (UK)";
    public static final int flagResId = DrawableIds.flag_united_kingdom;
    public static final EnglishGb INSTANCE = new EnglishGb();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishGb() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_GB";
    }

    public int hashCode() {
      return 678542706;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishGb) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en-IN", one of nine languages here whose flag id is flag_india.
   */
  public static final class EnglishIn extends Language {
    public static final String code = "en-IN";
    public static final String displayName = "English (IN)";
    public static final int flagResId = DrawableIds.flag_india;
    public static final EnglishIn INSTANCE = new EnglishIn();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishIn() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_IN";
    }

    public int hashCode() {
      return 678542780;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishIn) && true;
      }
      return true;
    }
  }

  /**
   * Same members as the other languages. Its flag id is the flag_united_states that English and
   * SpanishUs also use.
   */
  public static final class EnglishUs extends Language {
    public static final String code = "en";
    public static final String displayName = "English (US)";
    public static final int flagResId = DrawableIds.flag_united_states;
    public static final EnglishUs INSTANCE = new EnglishUs();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishUs() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_US";
    }

    public int hashCode() {
      return 678543157;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishUs) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "en-ZA". The region text in the display name differs from the region text in the
   * tag, so neither can be derived from the other.
   */
  public static final class EnglishZa extends Language {
    public static final String code = "en-ZA";
    public static final String displayName = "English (SA)";
    public static final int flagResId = DrawableIds.flag_south_africa;
    public static final EnglishZa INSTANCE = new EnglishZa();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private EnglishZa() {
      super(0);
    }

    public String toString() {
      return "ENGLISH_ZA";
    }

    public int hashCode() {
      return 678543294;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof EnglishZa) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "et", with its own flag id and no override of getAnswer.
   */
  public static final class Estonian extends Language {
    public static final String code = "et";
    public static final String displayName = "Eesti";
    public static final int flagResId = DrawableIds.flag_estonia;
    public static final Estonian INSTANCE = new Estonian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Estonian() {
      super(0);
    }

    public String toString() {
      return "ESTONIAN";
    }

    public int hashCode() {
      return -460424039;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Estonian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for the three-letter tag "fil", so code handling tags must not assume that every tag
   * has two letters.
   */
  public static final class Filipino extends Language {
    public static final String code = "fil";
    public static final String displayName = "Filipino";
    public static final int flagResId = DrawableIds.flag_philippines;
    public static final Filipino INSTANCE = new Filipino();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Filipino() {
      super(0);
    }

    public String toString() {
      return "FILIPINO";
    }

    public int hashCode() {
      return 762769730;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Filipino) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "fi". Filipino's "fil" starts with the same letters, and the exact equality in
   * fromCode keeps the two apart: "fi" gives Finnish and "fil" gives Filipino.
   */
  public static final class Finnish extends Language {
    public static final String code = "fi";
    public static final String displayName = "Suomi";
    public static final int flagResId = DrawableIds.flag_finland;
    public static final Finnish INSTANCE = new Finnish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Finnish() {
      super(0);
    }

    public String toString() {
      return "FINNISH";
    }

    public int hashCode() {
      return 442237043;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Finnish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "fr". "fr-CA" resolves to FrenchCa, never here.
   */
  public static final class French extends Language {
    public static final String code = "fr";
    public static final String displayName = "Français";
    public static final int flagResId = DrawableIds.flag_france;
    public static final French INSTANCE = new French();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private French() {
      super(0);
    }

    public String toString() {
      return "FRENCH";
    }

    public int hashCode() {
      return 299403746;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof French) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "fr-CA", sharing flag_canada with EnglishCa.
   */
  public static final class FrenchCa extends Language {
    public static final String code = "fr-CA";
    public static final String displayName = "Français (CA)";
    public static final int flagResId = DrawableIds.flag_canada;
    public static final FrenchCa INSTANCE = new FrenchCa();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private FrenchCa() {
      super(0);
    }

    public String toString() {
      return "FRENCH_CA";
    }

    public int hashCode() {
      return -1109983269;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof FrenchCa) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "de", the seventh tag tested in fromCode.
   */
  public static final class German extends Language {
    public static final String code = "de";
    public static final String displayName = "Deutsch";
    public static final int flagResId = DrawableIds.flag_germany;
    public static final German INSTANCE = new German();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private German() {
      super(0);
    }

    public String toString() {
      return "GERMAN";
    }

    public int hashCode() {
      return 316413390;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof German) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "el". Lookups must use that tag, since fromCode never consults toString or the
   * display name.
   */
  public static final class Greek extends Language {
    public static final String code = "el";
    public static final String displayName = "Ελληνικά";
    public static final int flagResId = DrawableIds.flag_greece;
    public static final Greek INSTANCE = new Greek();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Greek() {
      super(0);
    }

    public String toString() {
      return "GREEK";
    }

    public int hashCode() {
      return -1097797224;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Greek) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "gn" with flag_paraguay. In fromCode it is tested just before Azerbaijani and
   * Kazakh.
   */
  public static final class Guarani extends Language {
    public static final String code = "gn";
    public static final String displayName = "Avañe'ẽ";
    public static final int flagResId = DrawableIds.flag_paraguay;
    public static final Guarani INSTANCE = new Guarani();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Guarani() {
      super(0);
    }

    public String toString() {
      return "GUARANI";
    }

    public int hashCode() {
      return 1661396085;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Guarani) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "gu", one of the languages whose flag id is flag_india.
   */
  public static final class Gujarati extends Language {
    public static final String code = "gu";
    public static final String displayName = "ગુજરાતી";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Gujarati INSTANCE = new Gujarati();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Gujarati() {
      super(0);
    }

    public String toString() {
      return "GUJARATI";
    }

    public int hashCode() {
      return 206127953;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Gujarati) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "he", one of the four classes that override getAnswer to return YesAnswer. The
   * inherited answer field still holds NoAnswer.
   */
  public static final class Hebrew extends Language {
    public static final String code = "he";
    public static final String displayName = "עברית";
    public static final int flagResId = DrawableIds.flag_israel;
    public static final Hebrew INSTANCE = new Hebrew();
    /**
     * Read only by getAnswer, so declaring it after INSTANCE is harmless during initialisation, as
     * in Arabic.
     */
    public static final YesNo.YesAnswer rightToLeft = YesNo.YesAnswer.INSTANCE;

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    @Override // com.elnetra.featurefirst.language.Language
    public YesNo getAnswer() {
      return rightToLeft;
    }

    private Hebrew() {
      super(0);
    }

    public String toString() {
      return "HEBREW";
    }

    public int hashCode() {
      return 344570823;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Hebrew) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "hi". It shares flag_india with the other Indian-language classes and EnglishIn.
   */
  public static final class Hindi extends Language {
    public static final String code = "hi";
    public static final String displayName = "हिन्दी";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Hindi INSTANCE = new Hindi();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Hindi() {
      super(0);
    }

    public String toString() {
      return "HINDI";
    }

    public int hashCode() {
      return -1097133206;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Hindi) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "hu", with its own flag id.
   */
  public static final class Hungarian extends Language {
    public static final String code = "hu";
    public static final String displayName = "Magyar";
    public static final int flagResId = DrawableIds.flag_hungary;
    public static final Hungarian INSTANCE = new Hungarian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Hungarian() {
      super(0);
    }

    public String toString() {
      return "HUNGARIAN";
    }

    public int hashCode() {
      return -300837033;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Hungarian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "is". Tags here are plain lower-case strings and fromCode applies no
   * normalisation.
   */
  public static final class Icelandic extends Language {
    public static final String code = "is";
    public static final String displayName = "Íslenska";
    public static final int flagResId = DrawableIds.flag_iceland;
    public static final Icelandic INSTANCE = new Icelandic();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Icelandic() {
      super(0);
    }

    public String toString() {
      return "ICELANDIC";
    }

    public int hashCode() {
      return 1626284328;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Icelandic) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "id", the tag that fromCode tests right after Hungarian's "hu".
   */
  public static final class Indonesian extends Language {
    public static final String code = "id";
    public static final String displayName = "Bahasa Indonesia";
    public static final int flagResId = DrawableIds.flag_indonesia;
    public static final Indonesian INSTANCE = new Indonesian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Indonesian() {
      super(0);
    }

    public String toString() {
      return "INDONESIAN";
    }

    public int hashCode() {
      return 1752058866;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Indonesian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "it"; it answers NoAnswer through the inherited getAnswer.
   */
  public static final class Italian extends Language {
    public static final String code = "it";
    public static final String displayName = "Italiano";
    public static final int flagResId = DrawableIds.flag_italy;
    public static final Italian INSTANCE = new Italian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Italian() {
      super(0);
    }

    public String toString() {
      return "ITALIAN";
    }

    public int hashCode() {
      return -887364456;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Italian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ja". The toString label differs from the class name and from the tag, so use
   * getCode for lookups.
   */
  public static final class Japanese extends Language {
    public static final String code = "ja";
    public static final String displayName = "日本語";
    public static final int flagResId = DrawableIds.flag_japan;
    public static final Japanese INSTANCE = new Japanese();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Japanese() {
      super(0);
    }

    public String toString() {
      return "JAPAN";
    }

    public int hashCode() {
      return -1095522658;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Japanese) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "kn", another language whose flag id is flag_india.
   */
  public static final class Kannada extends Language {
    public static final String code = "kn";
    public static final String displayName = "ಕನ್ನಡ";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Kannada INSTANCE = new Kannada();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Kannada() {
      super(0);
    }

    public String toString() {
      return "KANNADA";
    }

    public int hashCode() {
      return 355746784;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Kannada) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "kk", the last tag tested in fromCode. A tag that matches nothing is compared
   * against every block, ending with this one, before null is returned.
   */
  public static final class Kazakh extends Language {
    public static final String code = "kk";
    public static final String displayName = "Қазақ тілі";
    public static final int flagResId = DrawableIds.flag_kazakhstan;
    public static final Kazakh INSTANCE = new Kazakh();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Kazakh() {
      super(0);
    }

    public String toString() {
      return "KAZAKHSTAN";
    }

    public int hashCode() {
      return -849998160;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Kazakh) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ko", with its own flag id.
   */
  public static final class Korean extends Language {
    public static final String code = "ko";
    public static final String displayName = "한국어";
    public static final int flagResId = DrawableIds.flag_south_korea;
    public static final Korean INSTANCE = new Korean();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Korean() {
      super(0);
    }

    public String toString() {
      return "KOREAN";
    }

    public int hashCode() {
      return 440157516;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Korean) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "lv". Lithuanian's "lt" differs only in the second letter, and exact equality
   * keeps the two apart.
   */
  public static final class Latvian extends Language {
    public static final String code = "lv";
    public static final String displayName = "Latviešu";
    public static final int flagResId = DrawableIds.flag_latvia;
    public static final Latvian INSTANCE = new Latvian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Latvian() {
      super(0);
    }

    public String toString() {
      return "LATVIAN";
    }

    public int hashCode() {
      return 1249037527;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Latvian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "lt", tested just before Latvian in fromCode.
   */
  public static final class Lithuanian extends Language {
    public static final String code = "lt";
    public static final String displayName = "Lietuvių";
    public static final int flagResId = DrawableIds.flag_lithuania;
    public static final Lithuanian INSTANCE = new Lithuanian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Lithuanian() {
      super(0);
    }

    public String toString() {
      return "LITHUANIAN";
    }

    public int hashCode() {
      return 2004020205;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Lithuanian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ms". Malayalam's "ml" shares the first letter, and fromCode still returns each
   * one only for its own full tag.
   */
  public static final class Malay extends Language {
    public static final String code = "ms";
    public static final String displayName = "Bahasa Melayu";
    public static final int flagResId = DrawableIds.flag_malaysia;
    public static final Malay INSTANCE = new Malay();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Malay() {
      super(0);
    }

    public String toString() {
      return "MALAY";
    }

    public int hashCode() {
      return -1092755928;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Malay) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ml". It shares flag_india with several other classes, so its code is the only
   * way to identify it.
   */
  public static final class Malayalam extends Language {
    public static final String code = "ml";
    public static final String displayName = "മലയാളം";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Malayalam INSTANCE = new Malayalam();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Malayalam() {
      super(0);
    }

    public String toString() {
      return "MALAYALAM";
    }

    public int hashCode() {
      return 1125202879;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Malayalam) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "mr", another class whose flag id is flag_india.
   */
  public static final class Marathi extends Language {
    public static final String code = "mr";
    public static final String displayName = "मराठी";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Marathi INSTANCE = new Marathi();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Marathi() {
      super(0);
    }

    public String toString() {
      return "MARATHI";
    }

    public int hashCode() {
      return 2134079338;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Marathi) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "no", with its own flag id and the inherited NoAnswer.
   */
  public static final class Norwegian extends Language {
    public static final String code = "no";
    public static final String displayName = "Norsk";
    public static final int flagResId = DrawableIds.flag_norway;
    public static final Norwegian INSTANCE = new Norwegian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Norwegian() {
      super(0);
    }

    public String toString() {
      return "NORWEGIAN";
    }

    public int hashCode() {
      return -411109114;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Norwegian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "fa", one of the four classes whose getAnswer returns YesAnswer instead of
   * NoAnswer.
   */
  public static final class Persian extends Language {
    public static final String code = "fa";
    public static final String displayName = "فارسی";
    public static final int flagResId = DrawableIds.flag_iran;
    public static final Persian INSTANCE = new Persian();
    /**
     * Read only by the getAnswer override below, never by the constructor, so its place after
     * INSTANCE does not matter.
     */
    public static final YesNo.YesAnswer rightToLeft = YesNo.YesAnswer.INSTANCE;

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    @Override // com.elnetra.featurefirst.language.Language
    public YesNo getAnswer() {
      return rightToLeft;
    }

    private Persian() {
      super(0);
    }

    public String toString() {
      return "PERSIAN";
    }

    public int hashCode() {
      return 616665144;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Persian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "pl"; fromCode returns it only for that exact tag.
   */
  public static final class Polish extends Language {
    public static final String code = "pl";
    public static final String displayName = "Polski";
    public static final int flagResId = DrawableIds.flag_poland;
    public static final Polish INSTANCE = new Polish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Polish() {
      super(0);
    }

    public String toString() {
      return "POLISH";
    }

    public int hashCode() {
      return 583128921;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Polish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "pt". It is tested before PortugueseBrazil, and because equality is exact
   * "pt-BR" never stops here.
   */
  public static final class Portuguese extends Language {
    public static final String code = "pt";
    public static final String displayName = "Português";
    public static final int flagResId = DrawableIds.flag_portugal;
    public static final Portuguese INSTANCE = new Portuguese();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Portuguese() {
      super(0);
    }

    public String toString() {
      return "PORTUGUESE";
    }

    public int hashCode() {
      return 1838376573;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Portuguese) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "pt-BR". The region part is upper case, so "pt-br" returns null from fromCode.
   */
  public static final class PortugueseBrazil extends Language {
    public static final String code = "pt-BR";
    public static final String displayName = "Português (Brasil)";
    public static final int flagResId = DrawableIds.flag_brazil;
    public static final PortugueseBrazil INSTANCE = new PortugueseBrazil();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private PortugueseBrazil() {
      super(0);
    }

    public String toString() {
      return "PORTUGUESE_BRAZIL";
    }

    public int hashCode() {
      return 1049823086;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof PortugueseBrazil) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "pa", another class whose flag id is flag_india.
   */
  public static final class Punjabi extends Language {
    public static final String code = "pa";
    public static final String displayName = "ਪੰਜਾਬੀ";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Punjabi INSTANCE = new Punjabi();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Punjabi() {
      super(0);
    }

    public String toString() {
      return "PUNJABI";
    }

    public int hashCode() {
      return 1070761695;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Punjabi) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ro", with its own flag id.
   */
  public static final class Romanian extends Language {
    public static final String code = "ro";
    public static final String displayName = "Română";
    public static final int flagResId = DrawableIds.flag_romania;
    public static final Romanian INSTANCE = new Romanian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Romanian() {
      super(0);
    }

    public String toString() {
      return "ROMANIAN";
    }

    public int hashCode() {
      return 1252893057;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Romanian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ru", with its own flag id and the inherited NoAnswer.
   */
  public static final class Russian extends Language {
    public static final String code = "ru";
    public static final String displayName = "Русский";
    public static final int flagResId = DrawableIds.flag_russia;
    public static final Russian INSTANCE = new Russian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Russian() {
      super(0);
    }

    public String toString() {
      return "RUSSIAN";
    }

    public int hashCode() {
      return -1444304853;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Russian) && true;
      }
      return true;
    }
  }

  /**
   * Two-valued answer type whose values are the NoAnswer and YesAnswer singletons; getAnswer
   * returns one of these two INSTANCE objects. Its int-taking constructor ignores the argument and
   * delegates to the private one.
   */
  public static abstract class YesNo {
    private YesNo() {
    }

    public YesNo(int marker) {
      this();
    }

    /**
     * What Language.answer holds, and what getAnswer returns unless a subclass overrides it;
     * toString gives "No".
     */
    public static final class NoAnswer extends YesNo {
      public static final NoAnswer INSTANCE = new NoAnswer();

      private NoAnswer() {
        super(0);
      }

      public String toString() {
        return "No";
      }

      public int hashCode() {
        return -1928143911;
      }

      /**
       * Class-based equality. With a private constructor and one INSTANCE this amounts to
       * identity, and a NoAnswer never equals a YesAnswer.
       */
      public boolean equals(Object obj) {
        if (this != obj) {
          return (obj instanceof NoAnswer) && true;
        }
        return true;
      }
    }

    /**
     * Returned by the four overriding getAnswer methods through their rightToLeft fields; toString
     * gives "Yes".
     */
    public static final class YesAnswer extends YesNo {
      public static final YesAnswer INSTANCE = new YesAnswer();

      private YesAnswer() {
        super(0);
      }

      public String toString() {
        return "Yes";
      }

      /**
       * A fixed constant different from NoAnswer's, so the two values hash apart and each stays
       * consistent with its class-based equals.
       */
      public int hashCode() {
        return 357091279;
      }

      public boolean equals(Object obj) {
        if (this != obj) {
          return (obj instanceof YesAnswer) && true;
        }
        return true;
      }
    }
  }

  /**
   * Singleton for "sr", with its own flag id.
   */
  public static final class Serbian extends Language {
    public static final String code = "sr";
    public static final String displayName = "Српски";
    public static final int flagResId = DrawableIds.flag_serbia;
    public static final Serbian INSTANCE = new Serbian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Serbian() {
      super(0);
    }

    public String toString() {
      return "SERBIAN";
    }

    public int hashCode() {
      return -1016297556;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Serbian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "sk". Slovenian's "sl" differs only in the last letter, and exact equality
   * separates them.
   */
  public static final class Slovak extends Language {
    public static final String code = "sk";
    public static final String displayName = "Slovenčina";
    public static final int flagResId = DrawableIds.flag_slovakia;
    public static final Slovak INSTANCE = new Slovak();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Slovak() {
      super(0);
    }

    public String toString() {
      return "SLOVAK";
    }

    public int hashCode() {
      return 666347122;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Slovak) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "sl", tested right after Slovak in fromCode.
   */
  public static final class Slovenian extends Language {
    public static final String code = "sl";
    public static final String displayName = "Slovenščina";
    public static final int flagResId = DrawableIds.flag_slovenia;
    public static final Slovenian INSTANCE = new Slovenian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Slovenian() {
      super(0);
    }

    public String toString() {
      return "SLOVENIAN";
    }

    public int hashCode() {
      return -187874907;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Slovenian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "es". It shares flag_spain with Catalan, and the regional Spanish tags never
   * resolve here.
   */
  public static final class Spanish extends Language {
    public static final String code = "es";
    public static final String displayName = "Español";
    public static final int flagResId = DrawableIds.flag_spain;
    public static final Spanish INSTANCE = new Spanish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Spanish() {
      super(0);
    }

    public String toString() {
      return "SPANISH";
    }

    public int hashCode() {
      return -716718708;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Spanish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "es-AR" with flag_argentina; only that exact tag matches it.
   */
  public static final class SpanishAr extends Language {
    public static final String code = "es-AR";
    public static final String displayName = "Español (Argentina)";
    public static final int flagResId = DrawableIds.flag_argentina;
    public static final SpanishAr INSTANCE = new SpanishAr();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private SpanishAr() {
      super(0);
    }

    public String toString() {
      return "SPANISH_AR";
    }

    public int hashCode() {
      return -1484508220;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof SpanishAr) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "es-MX" with flag_mexico. "es-mx" returns null because the comparison is
   * case-sensitive.
   */
  public static final class SpanishMx extends Language {
    public static final String code = "es-MX";
    public static final String displayName = "Español (México)";
    public static final int flagResId = DrawableIds.flag_mexico;
    public static final SpanishMx INSTANCE = new SpanishMx();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private SpanishMx() {
      super(0);
    }

    public String toString() {
      return "SPANISH_MX";
    }

    public int hashCode() {
      return -1484507842;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof SpanishMx) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "es-US". Its flag id is the same flag_united_states that English uses, so the
   * flag does not identify the language.
   */
  public static final class SpanishUs extends Language {
    public static final String code = "es-US";
    public static final String displayName = "Español (US)";
    public static final int flagResId = DrawableIds.flag_united_states;
    public static final SpanishUs INSTANCE = new SpanishUs();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private SpanishUs() {
      super(0);
    }

    public String toString() {
      return "SPANISH_US";
    }

    public int hashCode() {
      return -1484507599;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof SpanishUs) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "sv", with its own flag id.
   */
  public static final class Swedish extends Language {
    public static final String code = "sv";
    public static final String displayName = "Svenska";
    public static final int flagResId = DrawableIds.flag_sweden;
    public static final Swedish INSTANCE = new Swedish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Swedish() {
      super(0);
    }

    public String toString() {
      return "SWEDISH";
    }

    public int hashCode() {
      return -512918477;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Swedish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ta", another class whose flag id is flag_india.
   */
  public static final class Tamil extends Language {
    public static final String code = "ta";
    public static final String displayName = "தமிழ்";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Tamil INSTANCE = new Tamil();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Tamil() {
      super(0);
    }

    public String toString() {
      return "TAMIL";
    }

    public int hashCode() {
      return -1086290085;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Tamil) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "te", another class whose flag id is flag_india.
   */
  public static final class Telugu extends Language {
    public static final String code = "te";
    public static final String displayName = "తెలుగు";
    public static final int flagResId = DrawableIds.flag_india;
    public static final Telugu INSTANCE = new Telugu();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Telugu() {
      super(0);
    }

    public String toString() {
      return "TELUGU";
    }

    public int hashCode() {
      return 688421488;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Telugu) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "th", with its own flag id and the inherited NoAnswer.
   */
  public static final class Thai extends Language {
    public static final String code = "th";
    public static final String displayName = "ไทย";
    public static final int flagResId = DrawableIds.flag_thailand;
    public static final Thai INSTANCE = new Thai();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Thai() {
      super(0);
    }

    public String toString() {
      return "THAI";
    }

    public int hashCode() {
      return -1004866588;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Thai) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "tr", with its own flag id.
   */
  public static final class Turkish extends Language {
    public static final String code = "tr";
    public static final String displayName = "Türkçe";
    public static final int flagResId = DrawableIds.flag_turkey;
    public static final Turkish INSTANCE = new Turkish();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Turkish() {
      super(0);
    }

    public String toString() {
      return "TURKISH";
    }

    public int hashCode() {
      return 329541212;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Turkish) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "uk". Its toString label does not match the class name, so code that needs a
   * stable key should use getCode.
   */
  public static final class Ukrainian extends Language {
    public static final String code = "uk";
    public static final String displayName = "Українська";
    public static final int flagResId = DrawableIds.flag_ukraine;
    public static final Ukrainian INSTANCE = new Ukrainian();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Ukrainian() {
      super(0);
    }

    public String toString() {
      return "UKRAINA";
    }

    public int hashCode() {
      return 930455311;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Ukrainian) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "ur", one of the four classes whose getAnswer returns YesAnswer.
   */
  public static final class Urdu extends Language {
    public static final String code = "ur";
    public static final String displayName = "اردو";
    public static final int flagResId = DrawableIds.flag_pakistan;
    public static final Urdu INSTANCE = new Urdu();
    /**
     * Read only by getAnswer, never by the constructor, so its place after INSTANCE does not
     * matter during initialisation.
     */
    public static final YesNo.YesAnswer rightToLeft = YesNo.YesAnswer.INSTANCE;

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    @Override // com.elnetra.featurefirst.language.Language
    public YesNo getAnswer() {
      return rightToLeft;
    }

    private Urdu() {
      super(0);
    }

    public String toString() {
      return "URDU";
    }

    public int hashCode() {
      return -1004827082;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Urdu) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "uz", tested after the Chinese tags in fromCode.
   */
  public static final class Uzbek extends Language {
    public static final String code = "uz";
    public static final String displayName = "Oʻzbekcha";
    public static final int flagResId = DrawableIds.flag_uzbekistan;
    public static final Uzbek INSTANCE = new Uzbek();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Uzbek() {
      super(0);
    }

    public String toString() {
      return "UZBEK";
    }

    public int hashCode() {
      return -1084632485;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Uzbek) && true;
      }
      return true;
    }
  }

  /**
   * Singleton for "vi". It is the last class in this file, and it follows the same pattern of
   * constants, private constructor, fixed hashCode and class-based equals as every other language.
   */
  public static final class Vietnamese extends Language {
    public static final String code = "vi";
    public static final String displayName = "Tiếng Việt";
    public static final int flagResId = DrawableIds.flag_vietnam;
    public static final Vietnamese INSTANCE = new Vietnamese();

    @Override
    public String getCode() {
      return code;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }

    @Override
    public int getFlagResId() {
      return flagResId;
    }

    private Vietnamese() {
      super(0);
    }

    public String toString() {
      return "VIETNAMESE";
    }

    public int hashCode() {
      return 1526206343;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        return (obj instanceof Vietnamese) && true;
      }
      return true;
    }
  }
}
