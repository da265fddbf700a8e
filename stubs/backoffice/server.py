#!/usr/bin/env python3
"""Stand-in for the back-office server (the maker's own, which can't be had here).

It keeps its data in memory, seeded from data.json beside it, and answers the endpoints the app calls
under BuildConfig.BASE_URL from that data. Each area's endpoints live in a module of this folder that
registers them with @route; every *.py here is loaded at start. Any Basic credentials are accepted;
devices are told apart by the `imei` header. Bodies are form-encoded; answers are JSON; a refusal is a
non-2xx status with a plain-text message.

    python3 stubs/backoffice/server.py [port]      (default 8083, the port the app uses)
"""
import glob, importlib, json, os, sys, threading
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = {}
LOCK = threading.Lock()
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


class Refused(Exception):
    """Raised by a handler to answer with a status and a plain-text message."""
    def __init__(self, message, status=400):
        super().__init__(message)
        self.status = status


def route(path):
    """Registers a handler for a path (without its leading /); it gets (form, request) and returns JSON data."""
    def register(handler):
        ROUTES[path] = handler
        return handler
    return register


def device(request):
    """The device record of the calling imei, or None."""
    imei = request.headers.get('imei', '')
    return next((d for d in DATA.get('dispositivos', []) if d.get('imei') == imei), None)


class Handler(BaseHTTPRequestHandler):
    def answer(self, method):
        url = urlparse(self.path)
        form = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get('Content-Length') or 0)
        if length:
            body = self.rfile.read(length).decode('utf-8')
            form.update({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})
        handler = ROUTES.get(url.path.rsplit('/', 1)[-1])
        try:
            if handler is None:
                raise Refused('Endpoint desconhecido: ' + url.path, 404)
            with LOCK:
                result = handler(form, self)
            status, kind = 200, 'application/json'
            payload = result if isinstance(result, bytes) else json.dumps(result).encode('utf-8')
            if isinstance(result, bytes):
                kind = 'application/octet-stream'
        except Refused as e:
            status, kind, payload = e.status, 'text/plain; charset=utf-8', str(e).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        self.answer('GET')

    def do_POST(self):
        self.answer('POST')

    def log_message(self, *args):
        pass


def load_areas():
    sys.modules.setdefault('server', sys.modules[__name__])
    for path in sorted(glob.glob(os.path.join(HERE, '*.py'))):
        name = os.path.splitext(os.path.basename(path))[0]
        if name != 'server':
            importlib.import_module(name)


if __name__ == '__main__':
    sys.path.insert(0, HERE)
    load_areas()
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8083
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
