/*
 * Encodes zznw objects through an ObjectEncoderContext, passing its four fields a to d, each
 * paired with a named FieldDescriptor. The static block builds those descriptors once at class
 * load: each gets a fresh zzar numbered 1 to 4, whose zzav property set passes through b_2.e into
 * the descriptor, and encode uses them in that same numeric order.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznw;
import com.mbridge.msdk.video.signal.communication.b_2;
import A2.SchemaBuilder;
import e6.FieldDescriptor;
import e6.ObjectEncoder;
import e6.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class ScanResultEncoder implements ObjectEncoder {
   public static final ScanResultEncoder INSTANCE;
   public static final FieldDescriptor durationMsDescriptor;
   public static final FieldDescriptor errorCodeDescriptor;
   public static final FieldDescriptor optionsDescriptor;
   public static final FieldDescriptor pageCountDescriptor;

   private ScanResultEncoder() {
   }

   @Override
   public final void encode(Object obj, Object context) throws IOException {
      // Both casts fail with ClassCastException if the caller passes other types.
      zznw zznw = (zznw)obj;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
      Long durationMs = zznw.a;
      // The call order matches the descriptor numbers: durationMs 1, errorCode 2, options 3,
      // pageCount 4.
      objectEncoderContext.a(durationMsDescriptor, durationMs);
      objectEncoderContext.a(errorCodeDescriptor, zznw.b);
      objectEncoderContext.a(optionsDescriptor, zznw.c);
      objectEncoderContext.a(pageCountDescriptor, zznw.d);
   }

   static {
      // INSTANCE is set first, and all four descriptors are assigned later in this same block.
      INSTANCE = new ScanResultEncoder();
      zzar builder = new zzar();
      builder.a = 1;
      HashMap properties = SchemaBuilder.propertiesOf(zzav.class, builder.a());
      durationMsDescriptor = new FieldDescriptor("durationMs", b_2.e(properties));
      // A new zzar is made for each descriptor rather than taken from nextBuilder, so each number
      // is set on its own builder and its property set feeds exactly one descriptor.
      builder = new zzar();
      builder.a = 2;
      properties = SchemaBuilder.propertiesOf(zzav.class, builder.a());
      errorCodeDescriptor = new FieldDescriptor("errorCode", b_2.e(properties));
      builder = new zzar();
      builder.a = 3;
      properties = SchemaBuilder.propertiesOf(zzav.class, builder.a());
      optionsDescriptor = new FieldDescriptor("options", b_2.e(properties));
      builder = new zzar();
      builder.a = 4;
      properties = SchemaBuilder.propertiesOf(zzav.class, builder.a());
      pageCountDescriptor = new FieldDescriptor("pageCount", b_2.e(properties));
   }
}
