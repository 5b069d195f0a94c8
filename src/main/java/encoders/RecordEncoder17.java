/*
 * Shared encoder for zzlw objects whose encode always fails; class load runs a static block
 * chaining four zzav property sets, numbered 1 to 4, through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzlw;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder17 implements ObjectEncoder {
   public static final RecordEncoder17 INSTANCE = new RecordEncoder17();

   private RecordEncoder17() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzlw record = (zzlw)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // Reassigning builder means the next number, 2, is set on the builder nextBuilder returned,
      // not on the first one; the set numbered 4 goes to finish.
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
