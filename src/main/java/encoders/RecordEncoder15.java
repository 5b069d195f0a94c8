/*
 * Shared encoder for zzpu objects whose encode always fails; loading the class chains six zzav
 * property sets, numbered 1 to 6, through SchemaBuilder, each nextBuilder result carrying the next
 * number.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpu;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder15 implements ObjectEncoder {
   /**
    * Created before the static block runs, since static initializers run in textual order; the
    * private constructor leaves this as the only instance.
    */
   public static final RecordEncoder15 INSTANCE = new RecordEncoder15();

   private RecordEncoder15() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzpu record = (zzpu)obj;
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
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 6;
      // The sixth set goes to finish rather than nextBuilder, ending the chain.
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
