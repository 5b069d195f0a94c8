/*
 * Shared encoder for zzpr objects whose encode always fails; class load chains two zzav property
 * sets, 1 and 2, through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpr;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder7 implements ObjectEncoder {
   public static final RecordEncoder7 INSTANCE = new RecordEncoder7();

   private RecordEncoder7() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzpr record = (zzpr)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // builder takes nextBuilder's result, so 2 is set on the returned builder and that set goes
      // to finish.
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
