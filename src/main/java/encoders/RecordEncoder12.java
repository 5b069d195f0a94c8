/*
 * One shared encoder for zzcb objects: encode always fails, and the static block, run once at
 * class load, chains five zzav property sets numbered 1 to 5 through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzcb;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder12 implements ObjectEncoder {
   /**
    * The constructor is private, so this field is the only instance; it is created before the
    * static block below because Java runs static initializers in textual order.
    */
   public static final RecordEncoder12 INSTANCE = new RecordEncoder12();

   private RecordEncoder12() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzcb record = (zzcb)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // nextBuilder's result becomes the builder for the next number, and finish takes the last
      // set, numbered 5.
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 5;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
