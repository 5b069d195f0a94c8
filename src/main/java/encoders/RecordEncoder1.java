/*
 * Holds one shared encoder for zzlu objects whose encode always fails, while its static
 * initializer chains six zzav property sets, numbered 1 to 6, through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzlu;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder1 implements ObjectEncoder {
   public static final RecordEncoder1 INSTANCE = new RecordEncoder1();

   private RecordEncoder1() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // The cast comes first, so an object of another type raises ClassCastException, while null
      // passes the cast and ends in the NullPointerException from throw null.
      zzlu record = (zzlu)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // builder is replaced by what nextBuilder returns, so the next number, here 2, is set on the
      // returned builder; the sixth set goes to finish instead of nextBuilder.
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 5;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 6;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
