package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectWriter
{
	public void write(a3 serializer, Object object, Type fieldType) throws IOException;
}
