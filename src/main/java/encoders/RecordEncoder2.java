/*
 * Shared encoder for zzns objects whose encode always fails; its static block chains four zzav
 * property sets, numbered 1 to 4, through SchemaBuilder and closes with finish.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzns;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder2 implements ObjectEncoder {
   public static final RecordEncoder2 INSTANCE = new RecordEncoder2();

   private RecordEncoder2() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // Null passes this cast and hits the NullPointerException from throw null; other types fail
      // here with ClassCastException.
      zzns record = (zzns)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      // nextBuilder's result replaces builder, so number 2 is set on the returned builder.
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
