package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectWriter
{
	public void write(JSONSerializer serializer, Object object, Type fieldType) throws IOException;
}
