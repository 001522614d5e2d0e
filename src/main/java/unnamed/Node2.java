/*
 * Named node type whose link method takes one list to add and one list to remove.
 */
package unnamed;

import java.util.List;

public interface Node2 {

  void link(List<Node2> add, List<Node2> remove);

  String getName();

}
