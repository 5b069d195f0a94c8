/*
 * Shared encoder for zzpt objects whose encode always fails; loading the class chains five zzav
 * property sets, numbered 1 to 5, through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpt;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder19 implements ObjectEncoder {
   /**
    * The private constructor leaves this as the sole instance, and it exists before the static
    * block runs because static initializers run in textual order.
    */
   public static final RecordEncoder19 INSTANCE = new RecordEncoder19();

   private RecordEncoder19() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzpt record = (zzpt)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 5;
      // Set 5 ends the chain in finish instead of nextBuilder.
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
