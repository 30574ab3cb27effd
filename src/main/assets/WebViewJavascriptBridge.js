// The page side of the H5 container's JS bridge (ZTOBridgeWebView): the page queues its calls and
// signals with a yy:// load; the container fetches the queue (answered at yy://return/_fetchQueue/)
// and hands calls and answers back through _handleMessageFromNative.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [], handlers = {}, callbacks = {}, uid = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function send(message, callback) {
        if (callback) {
            var id = 'cb_' + (uid++) + '_' + Date.now();
            callbacks[id] = callback;
            message.callbackId = id;
        }
        queue.push(message);
        frame.src = 'yy://__QUEUE_MESSAGE__/';
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        callHandler: function (name, data, callback) {
            send({handlerName: name, data: data}, callback);
        },
        _fetchQueue: function () {
            var messages = JSON.stringify(queue);
            queue = [];
            frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(messages);
        },
        _handleMessageFromNative: function (json) {
            var message = JSON.parse(json);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                    delete callbacks[message.responseId];
                }
                return;
            }
            var reply = function (data) {
                if (message.callbackId) {
                    send({responseId: message.callbackId, responseData: data});
                }
            };
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, reply);
            }
        }
    };
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
