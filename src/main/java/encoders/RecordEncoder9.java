/*
 * Shared encoder for zzqm objects whose encode always fails; at class load seven zzav property
 * sets, numbered 1 to 7, are chained through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqm;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder9 implements ObjectEncoder {
   /**
    * The sole instance, since the constructor is private; Java creates it before the static block
    * runs.
    */
   public static final RecordEncoder9 INSTANCE = new RecordEncoder9();

   private RecordEncoder9() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzqm record = (zzqm)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // Each nextBuilder result becomes builder, so numbers 2 through 7 are set on returned
      // builders rather than on the first.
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
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 7;
      // Set 7 goes to finish instead of nextBuilder.
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
