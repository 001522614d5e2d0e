/*
 * Turns one invocation of a service method into a call object and hands it to an adapter that
 * decides what the caller gets back. invoke builds a ServiceCall from the request template, the
 * call factory, the response converter and the arguments, then passes it to the subclass's adapt.
 * DefaultAdapted returns the adapter's result directly. The two suspend variants instead treat the
 * last argument as a continuation, enqueue the call asynchronously with a callback that holds a
 * wrapper around that continuation, and route setup failures through the continuation.
 */
package unnamed;

public abstract class CallAdapted<ResponseT,ReturnT> extends MethodInvoker<ReturnT>{

    /**
     * These three are shared by every invocation; only the arguments differ from one call to the
     * next.
     */
    public final RequestTemplate requestFactory;
    public final RawCall.CallFactory callFactory;
    public final ResponseConverter<HttpBody,ResponseT> responseConverter;

    public CallAdapted(RequestTemplate requestFactory, RawCall.CallFactory callFactory, ResponseConverter<HttpBody, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Override
    public final ReturnT invoke(Object[] args) throws Throwable {
        // A new ServiceCall is built per invocation, so separate invocations of the same method
        // never share a call object or its arguments.
        ServiceCall<ResponseT>serviceCall= new ServiceCall<>(requestFactory,args,callFactory,responseConverter);
        return (ReturnT) this.adapt(serviceCall, args);
    }

    /**
     * Subclasses receive the raw arguments as well, so the suspend variants can read the
     * continuation that sits at the end of the array.
     */
    public abstract Object adapt(ServiceCall<ResponseT> serviceCall, Object[] args) throws Throwable;

    public static final class DefaultAdapted<ResponseT,ResultT> extends CallAdapted<ResponseT,ResultT>{

        public final ResultAdapter<ResponseT,ResultT>callAdapter;
        public DefaultAdapted(RequestTemplate requestFactory, RawCall.CallFactory callFactory, ResponseConverter<HttpBody, ResponseT> responseConverter, ResultAdapter<ResponseT, ResultT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter=callAdapter;
        }

        @Override
        public final Object adapt(ServiceCall<ResponseT> serviceCall, Object[] args) {
            // The arguments are not needed here; the adapter alone produces the returned value.
            return this.callAdapter.adapt(serviceCall);
        }
    }
    public static final class SuspendResponse<ResponseT> extends CallAdapted<ResponseT,Object>{

        public final ResultAdapter<ResponseT,PendingCall<ResponseT>>callAdapter;

        public SuspendResponse(RequestTemplate requestFactory, RawCall.CallFactory callFactory, ResponseConverter<HttpBody, ResponseT> responseConverter, ResultAdapter<ResponseT, PendingCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(ServiceCall<ResponseT> serviceCall, Object[] args) throws Throwable {
            PendingCall<ResponseT>call=this.callAdapter.adapt(serviceCall);

            // The continuation is expected as the final argument. An empty array throws
            // ArrayIndexOutOfBoundsException here, before the try block, so it is not routed
            // through the continuation.
            Resumable continuation=(Resumable) args[args.length-1];

            try{
                // The continuation is intercepted and wrapped. The wrapper gets a cancel listener
                // holding the call and is handed to the enqueue callback, so the request can
                // complete it later. getResult supplies what this method returns to its caller.
                SuspendedResult cancellable=new SuspendedResult<>
                        (DrawableResources.intercepted(continuation));
                cancellable.onCancel(new ResponseCancelListener(call));
                call.enqueue(new ResponseCallback(cancellable));
                Object result = cancellable.getResult();
                SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                return result;
            }catch (Exception e){
                // Any exception raised while wrapping, registering or enqueueing is delivered
                // through the continuation instead of being thrown to the caller.
                return SuspendErrors.deliverFailure(e,continuation);
            }
        }

    }
    public static final class SuspendBody<ResponseT> extends CallAdapted<ResponseT,Object>{

        public final ResultAdapter<ResponseT,PendingCall<ResponseT>>callAdapter;
        public final boolean isNullable;

        public SuspendBody(RequestTemplate requestFactory, RawCall.CallFactory callFactory, ResponseConverter responseConverter, ResultAdapter callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            isNullable = false;
        }

        @Override
        public final Object adapt(ServiceCall<ResponseT> serviceCall, Object[] args) throws Throwable {
            // The continuation is handled the same way as in SuspendResponse; only the listener
            // and callback types chosen below by isNullable differ.
            PendingCall<ResponseT>call=this.callAdapter.adapt(serviceCall);
            // get the continuation from args
            Resumable continuation=(Resumable) args[args.length-1];

            try{
                //if the response was nullable
                if(isNullable){

                    SuspendedResult cancellable=new SuspendedResult<>
                            (DrawableResources.intercepted(continuation));
                    cancellable.onCancel(new NullableBodyCancelListener(call));

                    call.enqueue(new NullableBodyCallback(cancellable));

                    Object result = cancellable.getResult();
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    return result;
                }else{
                    SuspendedResult cancellable=new SuspendedResult<>
                            (DrawableResources.intercepted(continuation));
                    // The cancel listener keeps the call so cancelling the wrapper can reach it,
                    // and the callback keeps the wrapper so the response can complete it.
                    cancellable.onCancel(new BodyCancelListener(call));

                    call.enqueue(new BodyCallback(cancellable));

                    Object result = cancellable.getResult();
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    return result;
                }
            }catch (Exception e){
                return SuspendErrors.deliverFailure(e,continuation);
            }

        }

    }



}
