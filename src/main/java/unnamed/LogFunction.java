/*
 * Implements a script function named log that evaluates its arguments in the calling scope and
 * writes a single message through the host's logger. With one argument, that argument is the
 * message and is logged at priority 3. With more, the first argument is a numeric level mapped to
 * a priority, the second is the message, and up to three further arguments are passed as string
 * parameters. It always returns undefined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedFunction {

          public final LogHost log;

          public final boolean verbose;

          public final boolean debug;

          public LogFunction(LogHost host, boolean verbose, boolean debug) {
                    super("log");
                    this.log = host;
                    this.verbose = verbose;
                    this.debug = debug;
          }


          @Override
          public final Value evaluate(Scope scope, List list) {
                    // Rejects calls with no arguments before anything is evaluated.
                    ArgUtils.checkMinArgs(
                              "log", 1, list
                    );

                    if (list.size() == 1) {
                              this.log.logger.log(3, scope.evaluate((Value) list.get(0)).asString(), Collections.emptyList(), verbose, debug);
                              return Value.UNDEFINED;
                    }

                    int priorityCode;

                    Value value = (Value) list.get(0);
                    int kind = ArgUtils.toInt(scope.evaluate(value).asNumber());
                    // Level 2 maps to priority 4, 3 to 1, 5 to 5 and 6 to 2. Any other level maps
                    // to 3, the same priority as a one-argument call.
                    switch (kind) {
                              case 2: {
                                        priorityCode = 4;
                                        break;
                              }
                              case 3: {
                                        priorityCode = 1;
                                        break;
                              }
                              case 5: {
                                        priorityCode = 5;
                                        break;
                              }
                              case 6: {
                                        priorityCode = 2;
                                        break;
                              }
                              default: {
                                        priorityCode = 3;
                                        break;
                              }
                    }

                    String content = scope.evaluate(
                              (Value) list.get(1)
                    ).asString();
                    if (list.size() == 2) {
                              this.log.logger.log(priorityCode, content, Collections.emptyList(), verbose, debug);
                              return Value.UNDEFINED;
                    }
                    ArrayList logParams = new ArrayList<>();
                    // Arguments after the fifth are neither evaluated nor logged; with seven
                    // arguments, only the third, fourth and fifth become parameters.
                    for (int i = 2; i < Math.min(list.size(), 5); i++) {
                              logParams.add(scope.evaluate(
                                        (Value) list.get(i)
                              ).asString());
                    }

                    this.log.logger.log(priorityCode, content, logParams, this.verbose, this.debug);
                    return Value.UNDEFINED;
          }
 }
