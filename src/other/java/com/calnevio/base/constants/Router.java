/*
 * Router is a singleton extending AbsRouter that groups route holders under five module classes.
 * Each module nests singleton holders for Activity and Fragment, and the base and conversation
 * modules add Service. All of these are static nested classes reached by path, for example
 * Router.ModuleUser.Activity.INSTANCE. Every class here has a private constructor and an eagerly
 * created INSTANCE, so none can be constructed from outside.
 */
package com.calnevio.base.constants;

import com.dorlarix.basic.utils.AbsRouter;

import org.jetbrains.annotations.NotNull;

public final class Router extends AbsRouter {

    /**
     * Created when Router itself is initialized; each nested holder is a separate class and
     * initializes its own INSTANCE only on first use.
     */
    @NotNull
    public final static Router INSTANCE = new Router();

    private Router() {

    }

    /**
     * Being static, the nested module classes need no Router instance to be reached.
     */
    public static final class ModuleBase {

        @NotNull
        public static final ModuleBase INSTANCE = new ModuleBase();

        private ModuleBase() {

        }

        public static final class Service {

            @NotNull
            public static final Service INSTANCE = new Service();

            private Service() {

            }

        }

        /**
         * Within Router, the simple names Activity, Fragment and Service resolve to these nested
         * classes and shadow the Android types of the same names, so code placed here must fully
         * qualify the platform classes.
         */
        public static final class Activity {

            @NotNull
            public static final Activity INSTANCE = new Activity();

            private Activity() {

            }

        }

        public static final class Fragment {

            @NotNull
            public static final Fragment INSTANCE = new Fragment();

            private Fragment() {

            }

        }

    }

    /**
     * Same shape as ModuleBase: Service, Activity and Fragment holders, each with its own
     * INSTANCE.
     */
    public static final class ModuleConversation {

        @NotNull
        public static final ModuleConversation INSTANCE = new ModuleConversation();

        private ModuleConversation() {

        }

        public static final class Service {

            @NotNull
            public static final Service INSTANCE = new Service();

            private Service() {

            }

        }

        public static final class Activity {

            @NotNull
            public static final Activity INSTANCE = new Activity();

            private Activity() {

            }

        }

        public static final class Fragment {

            @NotNull
            public static final Fragment INSTANCE = new Fragment();

            private Fragment() {

            }

        }

    }

    /**
     * ModuleUser, and likewise ModuleMoment and ModuleApp below, carry only Activity and Fragment
     * holders, with no Service.
     */
    public static final class ModuleUser {

        @NotNull
        public static final ModuleUser INSTANCE = new ModuleUser();

        private ModuleUser() {

        }

        public static final class Activity {

            @NotNull
            public static final Activity INSTANCE = new Activity();

            private Activity() {

            }

        }

        public static final class Fragment {

            @NotNull
            public static final Fragment INSTANCE = new Fragment();

            private Fragment() {

            }

        }

    }

    public static final class ModuleMoment {

        @NotNull
        public static final ModuleMoment INSTANCE = new ModuleMoment();

        private ModuleMoment() {

        }

        public static final class Activity {

            @NotNull
            public static final Activity INSTANCE = new Activity();

            private Activity() {

            }

        }

        public static final class Fragment {

            @NotNull
            public static final Fragment INSTANCE = new Fragment();

            private Fragment() {

            }

        }

    }

    /**
     * The last module; a new module follows the same pattern of private constructor plus INSTANCE,
     * with holders nested inside.
     */
    public static final class ModuleApp {

        @NotNull
        public static final ModuleApp INSTANCE = new ModuleApp();

        private ModuleApp() {

        }

        public static final class Activity {

            @NotNull
            public static final Activity INSTANCE = new Activity();

            private Activity() {

            }

        }

        /**
         * Closing holder of ModuleApp; it is reached as Router.ModuleApp.Fragment.INSTANCE.
         */
        public static final class Fragment {

            @NotNull
            public static final Fragment INSTANCE = new Fragment();

            private Fragment() {

            }

        }

    }

}
