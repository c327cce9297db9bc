// Prints the ID of each type/name argument, looked up in the com.elvilor.R$<type> classes:
//   java -cp target/classes example/ResourceId.java mipmap/wbcf_dot raw/beep xml/toutiao
public class ResourceId {
  public static void main(String[] args) throws IllegalAccessException {
    for (String arg : args) {
      int slash = arg.indexOf('/');
      try {
        if (slash < 0) {
          // Throwing here sends an argument with no slash to the same "no such resource" exit as
          // an unknown type or name.
          throw new NoSuchFieldException();
        }
        // The text before the first slash picks the nested class. For example, "raw/beep" loads
        // com.elvilor.R$raw and then reads its field beep.
        Class<?> ids = Class.forName("com.elvilor.R$" + arg.substring(0, slash));
        int id = ids.getField(arg.substring(slash + 1)).getInt(null);
        System.out.printf("%s 0x%08x%n", arg, id);
      } catch (ClassNotFoundException | NoSuchFieldException e) {
        System.err.println("no such resource: " + arg);
        // Exiting stops at the first bad argument, so any later arguments are never printed.
        System.exit(1);
      }
    }
  }
}
